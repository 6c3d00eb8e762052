/*
 * Fragment that shows a searchable, type-filtered list and swaps a fresh child list fragment into
 * the content frame whenever the query or filter changes. onCreateView binds views, sizes the
 * filter button and builds the four filter choices and their popup; onActivityCreated sets the
 * page size, hooks the search box and resets the filter, which loads the first list. listType and
 * subType are shared state read by createListRequest, and selectedItems is the one list the popup
 * shows.
 */
package com.aldatra.newhome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.conf.AppConfig;
import com.zalvotia.util.InputUtils;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.builder.CitySelect;
import com.aldatra.newhome.base.LocationFragment;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.BuilderFragment3;
import com.aldatra.newhome.controller.item.SelectedItem;

import java.util.ArrayList;
import java.util.List;

import net.collection.filter.CollectionFilter;
import net.collection.filter.Predicate;

public class BuilderFragment extends LocationFragment {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.search_content)
    EditText revengeSearchContent;
    @Bind(R.id.search_close)
    ImageButton close;
    @Bind(R.id.header_frame)
    FrameLayout headerFrame;
    @Bind(R.id.btn_operate)
    TextView btnOperate;
    /**
     * Created in onCreateView by setupFilterList and used by resetFilter and the filter button, so
     * neither may run before onCreateView.
     */
    private PropPopup filterPopup;
    private String filterValue;

    /**
     * Filter choices with ids 0, 1, 3 and 4; selectItem changes the selected flags on these same
     * objects in place.
     */
    List<SelectedItem> selectedItems = new ArrayList<>();
    /**
     * listType picks the branch reloadList takes (1 for the default list) and is passed to the
     * request together with subType, which resetFilter puts back to 0.
     */
    int listType = 1, subType = 0;

    public void setCityName(String cityName) {
        tvCity.setText(cityName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_builder, container, false);
        ButterKnife.bind(this, view);
        // Fixes the filter button at a quarter of the screen width, e.g. 270 px on a 1080 px wide
        // screen.
        btnOperate.setWidth(AppContext.getInstance().getScreenWidth() / 4);
        btnOperate.setGravity(Gravity.CENTER);
        btnOperate.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Cleared first because the field outlives the view: when the view is recreated,
        // onCreateView would otherwise append a second set of four choices.
        selectedItems.clear();
        selectedItems.add(new SelectedItem("0", "全部", false));
        selectedItems.add(new SelectedItem("1", "新房", true));
        selectedItems.add(new SelectedItem("3", "商铺", false));
        selectedItems.add(new SelectedItem("4", "写字间", false));

        // This must run after the items are added and before onActivityCreated, because
        // resetFilter uses filterPopup.
        setupFilterList();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the shared page size to 15 rows; createListRequest reads it back as the Rows
        // parameter.
        AppConfig.getInstance().setPageSize(15);
        bindSearchListeners();

        if (StringUtils.isEmpty(filterValue)) {
            toolbarTitle.setText("楼盘");
            resetFilter();
        }
    }

    private void bindSearchListeners() {
        // The IME search action hides the keyboard and reloads with the current text; returning
        // true consumes every editor action, including non-search ones.
        revengeSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    InputUtils.hideKeyboard(getActivity(), revengeSearchContent);
                    reloadList();
                }
                return true;
            }
        });

        revengeSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                close.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the city label from the session's district every time the fragment starts,
        // e.g. after returning from CitySelect.
        tvCity.setText(session.getDistrict().getName());
    }

    /**
     * Builds the request from the current listType and subType, then adds the page size as Rows;
     * showSearchList adds the Name filter afterwards.
     */
    PostRequest createListRequest() {
        PostRequest postRequest = RequestFactory.getInstance()
                .getLouPanShowListByDistrict(getActivity(), listType, subType);
        postRequest.putParam("Rows", AppConfig.getInstance().getPageSize());
        return postRequest;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Emptying the box also hides the clear button through the text watcher, then the list reloads
     * with an empty name.
     */
    void clearSearch() {
        revengeSearchContent.setText("");
        reloadList();
    }

    /**
     * Both branches end in showSearchList, because showDefaultList only forwards to it; listType
     * still reaches the request itself.
     */
    void reloadList() {
        if (listType == 1)
            showDefaultList();
        else
            showSearchList();
    }

    /**
     * Restores type 1 with subType 0 and the default button label, flags item 0 in the popup and
     * loads the list; needs filterPopup from onCreateView.
     */
    public void resetFilter() {
        listType = 1;
        subType = 0;
        btnOperate.setText("类型筛选");
        filterPopup.setItems(selectItem("0"));
        showDefaultList();
    }

    void showDefaultList() {
        showSearchList();
    }

    /**
     * Each call builds a new request with the current box text and a new child fragment, replacing
     * whatever list is in content_frame.
     */
    void showSearchList() {
        PostRequest request = createListRequest();
        request.putParam("Name", revengeSearchContent.getText().toString());
        // commitAllowingStateLoss does not throw when this runs after state is saved, but the swap
        // may then be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.content_frame,
                BuilderFragment3.newInstance(request)).commitAllowingStateLoss();
    }

    /**
     * Passes the session's current district to CitySelect and waits for its result under request
     * code 1003.
     */
    void openCitySelect() {
        Intent intent = new Intent(getActivity(), CitySelect.class);
        intent.putExtra("now_position", session.getDistrict());
        startActivityForResult(intent, 1003);
    }

    /**
     * One handler for four views, dispatched on view id; search_submit calls showDefaultList
     * whatever listType is.
     */
    @OnClick({R.id.tv_city, R.id.search_submit, R.id.search_close, R.id.btn_operate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                openCitySelect();
                break;
            case R.id.search_submit:
                showDefaultList();
                break;
            case R.id.search_close:
                clearSearch();
                break;
            case R.id.btn_operate:
                filterPopup.show(v);
                break;
        }
    }

    /**
     * With an empty id it returns the single item flagged selected; otherwise the single item with
     * that id. Zero or several matches give null, e.g. when two items carry the same id.
     */
    SelectedItem findSelectedItem(final String id) {
        List<SelectedItem> items = CollectionFilter.filter(selectedItems,
                new Predicate<SelectedItem>() {
                    @Override
                    public boolean apply(SelectedItem selectedItem) {
                        boolean matches;
                        if (StringUtils.isEmpty(id))
                            matches = selectedItem.isSelected();
                        else
                            matches = selectedItem.getID().equals(id);
                        return matches;
                    }
                });
        if (items.size() == 1)
            return items.get(0);
        else
            return null;
    }

    /**
     * Clears every flag, then flags the last item whose id equals the argument; an unknown id
     * leaves none flagged. Returns the shared field itself, so the popup gets the same list.
     */
    List<SelectedItem> selectItem(String id) {
        SelectedItem selected = null;
        for (SelectedItem s : selectedItems) {
            s.setSelected(false);
            if (s.getID().equals(id)) selected = s;
        }
        if (selected != null)
            selected.setSelected(true);
        return selectedItems;
    }

    /**
     * Wires the popup to selectedItems and maps each choice to listType: ids 0 and 1 both give 1
     * and load the default list, while 3 and 4 set their own value and load the search list.
     */
    private void setupFilterList() {
        filterPopup = new PropPopup(getContext());
        filterPopup.setItems(selectedItems);
        filterPopup.setOnItemSelectListener(new ItemPopup.OnItemSelectListener() {

            @Override
            public void onItemSelected(View view, SelectedItem selectedItem, int position) {

                // The title lookup goes through findSelectedItem by id, so the chosen id has to
                // exist exactly once in selectedItems.
                if (selectedItem.getID().equals("0"))
                    toolbarTitle.setText("楼盘");
                else
                    toolbarTitle.setText(findSelectedItem(selectedItem.getID()).getName());

                switch (selectedItem.getID()) {
                    case "0":
                        listType = 1;
                        filterPopup.setItems(selectItem("0"));
                        showDefaultList();
                        break;
                    case "1":
                        listType = 1;
                        filterPopup.setItems(selectItem("1"));
                        showDefaultList();
                        break;
                    case "2":
                        listType = 2;
                        filterPopup.setItems(selectItem("2"));
                        showSearchList();
                        break;
                    case "3":
                        listType = 3;
                        filterPopup.setItems(selectItem("3"));
                        showSearchList();
                        break;
                    case "4":
                        listType = 4;
                        filterPopup.setItems(selectItem("4"));
                        showSearchList();
                        break;
                }
            }
        });
    }
}
