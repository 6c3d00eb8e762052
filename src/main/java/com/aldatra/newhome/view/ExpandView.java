/*
 * Hosts a panel that slides open or closed with loaded animations, and whose content is replaced
 * by either a single-choice list of second-level options or a grid of house types. expand and
 * collapse use the expanded flag to ignore repeated calls, and the collapse animation's end
 * listener hides the view. Both content setters clear the children and add freshly inflated
 * content. A click in either forwards the chosen item to the callback set by setOnDataCallback, if
 * one is set.
 */
package com.aldatra.newhome.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvotia.callback.Callback;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.adapter.BaseListAdapter;
import com.aldatra.newhome.controller.adapter.HouseTypeAdapter;
import com.aldatra.newhome.controller.item.HouseTypeItem;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.controller.item.bean.SecondOptionBean;

import java.util.List;

public class ExpandView extends FrameLayout {

    HouseTypeAdapter houseTypeAdapter;
    private ListView listView;
    private Animation expandAnim;
    private Animation collapseAnim;
    /**
     * Starts false, so the first expand call runs and a collapse before it does nothing.
     */
    private boolean expanded;
    Context context;
    Callback dataCallback;

    public ExpandView(Context context) {
        this(context, null);
    }

    public ExpandView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The other constructors delegate here with null attributes and style 0, so the animations
     * load on every construction path.
     */
    public ExpandView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        initAnimations();
    }

    private void initAnimations() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
    // This first inflated layout is only initial content; both content setters remove it with
    // removeAllViews.
    inflater.inflate(R.layout.list_fragment_impl, this, true);

    expandAnim =
            AnimationUtils.loadAnimation(getContext(), R.anim.expand_anim);
    expandAnim.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Visibility is set again when the animation finishes.
            setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    });
    collapseAnim =
            AnimationUtils.loadAnimation(getContext(), R.anim.collapse_anim);
    collapseAnim.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Hiding after the collapse finishes lets the panel be seen while it animates, then
            // stops it taking space.
            setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    });
    }

    public void collapse() {
        if (expanded) {
            expanded = false;
            // Clearing first cancels an animation still running in the other direction, so the two
            // listeners do not fight over visibility.
            clearAnimation();
            startAnimation(collapseAnim);
        }
    }

    public void expand() {
        if (!expanded) {
            expanded = true;
            clearAnimation();
            // Made visible before the animation starts, because a view that is GONE would not show
            // the expand animation.
            setVisibility(View.VISIBLE);
            startAnimation(expandAnim);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Builds a new single-choice list for the given options, sizes it to fit every row, and swaps
     * it in as the only child.
     */
    public void setContentView(List<SecondOptionBean> optionBeanList) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.list_fragment_impl, null);
        listView = (ListView) v.findViewById(android.R.id.list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setSelector(getResources().getDrawable(R.drawable.selector_drawer_menu));
        final SecondOptionAdapter adapter = new SecondOptionAdapter(getContext(), optionBeanList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter is final so this listener can look up the bean at the clicked
                // position.
                SecondOptionBean secondOptionBean = adapter.getItemAt(i);
                if (dataCallback != null) {
                    dataCallback.onComplete(secondOptionBean);

                }
            }
        });
        listView.setDrawSelectorOnTop(true);
        listView.setAdapter(adapter);
        // The height is set before the list is attached, so the frame lays it out with room for
        // all rows instead of a scrolling list.
        setListViewHeightBasedOnChildren(listView);
        removeAllViews();
        addView(v);

    }

    /**
     * Sums the measured row heights plus the dividers between rows; for example, 3 rows of 40 px
     * with a 1 px divider give 120 + 2 = 122.
     */
    void setListViewHeightBasedOnChildren(ListView listView) {
        SecondOptionAdapter listAdapter = (SecondOptionAdapter) listView.getAdapter();

        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i, null, listView);
                // Passing 0 for both specs measures with UNSPECIFIED mode, so each row reports its
                // natural size.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            // The cast throws ClassCastException unless the list's existing layout params are
            // MarginLayoutParams.
            ViewGroup.MarginLayoutParams p = ((ViewGroup.MarginLayoutParams)params);
            // These margins are raw pixels, not density-scaled.
            p.setMargins(8, 8, 8, 8);
            listView.setLayoutParams(params);
        }
    }

    class SecondOptionAdapter extends BaseListAdapter<SecondOptionBean> {

        public SecondOptionAdapter(Context context, List<SecondOptionBean> items) {
            super(context, items);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHelper vh;
            // Each new row view stores its ViewHelper as a tag, so a recycled row reuses it
            // instead of looking its views up again.
            if (view == null) {
                view = inflater.inflate(R.layout.builder_search_text, null);
                vh = new ViewHelper(view);
                view.setTag(vh);

            }else{
                vh = (ViewHelper) view.getTag();

            }

            SecondOptionBean secondOptionBean = items.get(i);

            TextView tv = vh.selectView(R.id.text).getTextView();
            tv.setText(String.format("%s  %s", secondOptionBean.getName(),  secondOptionBean.getRemark()));
            tv.setTextSize(14);
            // A row is highlighted only when it is the adapter's inherited selectedPosition and
            // its bean is also marked selected; every other row is reset to dark gray, so recycled
            // views carry no stale color.
            if (i==selectedPosition&&secondOptionBean.isSelected()){
                tv.setTextColor(highlightColor);
            }else {
                tv.setTextColor(Color.DKGRAY);
            }


            return view;
        }
    }

    /**
     * Swaps in a grid of house types, with each click reported as a name bean built from the
     * item's ID and Name.
     */
    public void setTourTicketRunningView(List<HouseTypeItem> houseTypeItems) {

        View content = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_expand , null);

        ViewHelper vh = new ViewHelper(content);
        TextGridView gv = (TextGridView) vh.selectView(R.id.grid_customer).target;
        gv.setVisibility(VISIBLE);
        houseTypeAdapter = new HouseTypeAdapter(houseTypeItems);
        gv.setAdapter(houseTypeAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                HouseTypeItem houseTypeItem = houseTypeAdapter.getItem(i);
                if (dataCallback != null) {
                    // The integer ID becomes a string through concatenation with an empty string.
                    dataCallback.onComplete(new BaseNameBean(houseTypeItem.ID + "",
                            houseTypeItem.Name));

                }
            }
        });
        removeAllViews();
        addView(content);

    }


    public void setOnDataCallback(Callback dataCallback) {
        this.dataCallback = dataCallback;
    }
}
