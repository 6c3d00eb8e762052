/*
 * Lists the names of the entries SyncService.getCitys("100000") returns, and turns a click into a
 * CityListFragment for that position. The details frame gets that fragment only in two-pane mode,
 * which means R.id.details exists and is visible. currentChoice records the selected position and
 * is carried across recreation under "curChoice". In two-pane mode it is also re-applied at
 * startup, so the details frame shows position 0 or the restored choice. The remaining lifecycle
 * overrides only log.
 */
package com.aldatra.newhome.activity.fm.selectcity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalvotia.callback.Callback;
import com.zalvotia.util.LogUtil;
import com.aldatra.newhome.R;
import com.aldatra.newhome.dao.model.Citys;
import com.aldatra.newhome.services.SyncService;

import java.util.List;

import net.collection.filter.Function;

public class ProvinceFragment extends ListFragment {

    /**
     * Decided in onActivityCreated. When false, clicks only update currentChoice and the details
     * frame is never touched.
     */
    private boolean twoPane;

    /**
     * Position shown in the details frame; 0 until a click or a restored "curChoice" changes it.
     */
    private int currentChoice = 0;

    /**
     * Handed to the details fragment in selectPosition when it is non-null.
     */
    private Callback callback;

    /**
     * Read from SyncService once per instance and kept, so later onActivityCreated calls on the
     * same instance reuse it.
     */
    private List<Citys> cities = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.debugMessage("ProvinceFragment-->onCreate");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debugMessage("ProvinceFragment-->onPause");
    }


    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debugMessage("ProvinceFragment-->onStop");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.debugMessage("ProvinceFragment-->onAttach");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debugMessage("ProvinceFragment-->onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debugMessage("ProvinceFragment-->onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debugMessage("ProvinceFragment-->onDestroy");
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debugMessage("Fragment-->onActivityCreted");


        if (cities == null) {
            SyncService service = SyncService.getInstances();
            cities = service.getCitys("100000");
        }
        // Maps each entry to its name, keeping order, so list position N is the same entry as
        // position N in CityListFragment.
        List<String> items = net.collection.filter.CollectionFilter.map(cities, new Function<Citys, String>() {
            @Override
            public String apply(Citys citys) {
                return citys.getName();
            }
        });
        for (String s : items) {
            LogUtil.debugMessage(s);
        }
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items));

        View detailsFrame = getActivity().findViewById(R.id.details);
        // Two-pane mode needs the frame to exist in the activity layout and be visible.
        twoPane = detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE;

        if (savedInstanceState != null) {
            // Restores the choice saved by onSaveInstanceState; falls back to 0 when the key is
            // missing.
            currentChoice = savedInstanceState.getInt("curChoice", 0);
        }

        if (twoPane) {
            // Single-choice mode lets setItemChecked highlight the entry shown in the details
            // frame.
            getListView().setTextFilterEnabled(true);
            getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Pushes the current choice into the details frame at startup, so the right side is
            // never empty in two-pane mode.
            selectPosition(currentChoice);

        }
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved here and read back in onActivityCreated, so the details frame keeps showing the
        // same entry after rotation.
        bundle.putInt("curChoice", currentChoice);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.debugWithTag("and->","onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        selectPosition(position);

    }

    /**
     * Records the position, and in two-pane mode checks that row and makes sure the details frame
     * shows a CityListFragment for it.
     */
    void selectPosition(int position) {
        currentChoice = position;
        if (twoPane) {
            getListView().setItemChecked(position, true);
            // findFragmentById returns null when the frame holds nothing yet.
            CityListFragment fragment = (CityListFragment) getFragmentManager().
                    findFragmentById(R.id.details);

            if (callback != null) {
                fragment.setCallback(callback);
            }

            // Replaces the fragment only when none exists or it shows another position. Clicking
            // position 2 while 2 is already shown leaves the fragment and its loaded data as they
            // are.
            if (fragment == null ||
                    fragment.getIndex() != position) {
                fragment = CityListFragment.newInstance(currentChoice);

                // Execute a transaction, replacing any existing
                // fragment with this one inside the frame.

                FragmentTransaction ft = getFragmentManager()
                        .beginTransaction();
                ft.replace(R.id.details, fragment);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // commit is scheduled, not run at once, so the new fragment is not in the frame
                // until the next main-thread pass.
                ft.commit();
            }
        }
    }


}
