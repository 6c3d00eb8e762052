/*
 * Shows the entries that sit below one top-level entry, where the top-level entry is picked by the
 * "index" argument from the list SyncService.getCitys("100000") returns. onActivityCreated first
 * sets up the adapter and hides the list. It then resolves selectedCity from the local list, and
 * only after that starts loader 0, because onCreateLoader reads selectedCity. onCreateLoader pairs
 * a CitySelect.CityLoader with a remote request. A successful reply is written to SyncService when
 * its count differs, then pushed through the same loader. Every result, local or remote, reaches
 * showCities through onLoadFinished, and onLoaderReset empties the adapter.
 */
package com.aldatra.newhome.activity.fm.selectcity;

import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.SearchView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.aldatra.newhome.activity.builder.CitySelect;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.dao.model.Citys;
import com.aldatra.newhome.services.SyncService;

import java.util.List;

/**
 * Lists the cities below the entry picked in {@link ProvinceFragment}.
 */
public class CityListFragment extends ListFragment implements
        LoaderManager.LoaderCallbacks<List<Citys>>,
        SearchView.OnQueryTextListener {

    // This is the Adapter being used to display the list's data.
    CitySelect.CityAdapter adapter;

    /**
     * Set in onActivityCreated before the loader starts. It stays null when the local list is
     * empty, and then no remote request is posted.
     */
    Citys selectedCity;

    /**
     * Stored by setCallback, which ProvinceFragment calls before showing this fragment.
     */
    private Callback callback;

    @Override
    public void onLoadFinished(Loader<List<Citys>> loader, List<Citys> data) {
        // Loader results, including remote ones pushed with deliverResult, all reach the adapter
        // through this path.
        showCities(loader, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu, so onOptionsItemSelected can be
        // called for it.
        setHasOptionsMenu(true);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new CitySelect.CityAdapter(getActivity());
        setListAdapter(adapter);
        // Shows the progress indicator instead of the list until showCities reveals it.
        setListShown(false);

        SyncService service = SyncService.getInstances();

        // Same call and key as ProvinceFragment, so a position in that fragment's list points at
        // the same entry here. The stored "index" must be below this list's size.
        List<Citys> citys = service.getCitys("100000");
        if (citys.size() != 0) {
            // The "index" argument is the position picked in ProvinceFragment, in the same list.
            selectedCity = citys.get(this.getArguments().getInt("index", 0));
        }

        // Loader id 0 with no args. initLoader reuses an existing loader with this id rather than
        // calling onCreateLoader again.
        getLoaderManager().initLoader(0, null, this);

    }

    /**
     * Keeps the position in the arguments Bundle so it survives fragment recreation. getIndex
     * reads it back, defaulting to 0.
     */
    public static CityListFragment newInstance(int index) {
        CityListFragment f = new CityListFragment();

        Bundle args = new Bundle();
        args.putInt("index", index);
        f.setArguments(args);

        return f;
    }

    public int getIndex() {
        // ProvinceFragment compares this with the clicked position to decide whether to replace
        // this fragment.
        return this.getArguments().getInt("index", 0);
    }

    // 長押しした時に実行される
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Matches on the menu item's title text. Only "Menu 1a" has an action, which logs the
        // adapter's item count, and every item still goes to super.
        switch (item.getTitle().toString()) {

            case "Menu 1a":
                LogUtil.infoMessage("apk count=" + adapter.getCount());
                break;


            default:
                break;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /*
     * The following are callbacks for SearchView.OnQueryTextListener
     */

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves the SearchView to its default handling; typed text does not
        // filter this list.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }


    @Override
    public Loader<List<Citys>> onCreateLoader(int id, Bundle args) {
        // The remote request runs beside the local loader. Its result goes to SyncService and,
        // through the loader, to the list, in place of a local read still under way.
        final Loader<List<Citys>> loader = new CitySelect.CityLoader(getActivity(), selectedCity);
        // Without a resolved entry there is no ID to request, so only the local loader runs.
        if (selectedCity != null)
            RequestFactory.getInstance()
                    .getDistrictList(getActivity(), selectedCity.getID())
                    .post("", new HttpRequest.Callback() {

                        @Override
                        public void onSuccess(String result) {

                            // The reply's data part is parsed as a JSON array of Citys.
                            List<Citys> load = new Gson().fromJson(JsonUtils.getData(result),
                                    new TypeToken<List<Citys>>() {
                                    }.getType());
                            SyncService service = SyncService.getInstances();
                            List<Citys> cities = service.getCitys(selectedCity.getID());
                            // Storage is touched only when the counts differ. For example, 5
                            // stored and 6 received triggers a sync, but 6 and 6 with different
                            // contents does not.
                            if (cities.size() != load.size()) {
                                SyncService.syncCities(getActivity(), load, false);
                            }
                            // Cancelling first stops a still-running local read from overwriting
                            // the remote list just delivered.
                            loader.cancelLoad();
                            loader.deliverResult(load);

                        }

                        // On failure nothing is delivered, so whatever the local loader produces
                        // stays on screen.
                        @Override
                        public void onFail(int errorNo, String strMsg) {

                        }
                    });
        return loader;
    }

    /**
     * Gives the adapter the new data, then reveals the list: animated when the fragment is
     * resumed, instantly otherwise, such as during restore.
     */
    public void showCities(Loader<List<Citys>> loader, List<Citys> data) {
        adapter.setData(data);
        if (isResumed()) {
            setListShown(true);
        } else {
            setListShownNoAnimation(true);
        }

    }

    @Override
    public void onLoaderReset(Loader<List<Citys>> loader) {
        // Drops the loader's data so the adapter holds no list the loader is discarding.
        adapter.setData(null);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
