/*
 * Lets the user pick an area of the session's district and type a service address, then returns
 * both to the caller. onCreate shows the district name and reads any preselected AreaItem from the
 * "item" extra. It also sets up a right-side drawer that holds an AreaFragment. Tapping the area
 * selector opens the drawer. When onItemSelected is called, the chosen area is stored, shown and
 * the drawer closes. The confirm button finishes with RESULT_OK only after an area is chosen and
 * the address is non-empty.
 */
package com.aldatra.newhome.activity.other;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.base.BaseBean;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.AreaFragment;
import com.aldatra.newhome.activity.fm.ItemSelectListener;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.item.AreaItem;

public class AddAreaAdress extends MyActivity implements ItemSelectListener {
	@Bind(R.id.et_content)
	EditText etContent;
	@Bind(R.id.tv_province)
	TextView tvProvince;
	@Bind(R.id.tv_select_area)
	TextView tvSelectArea;
	@Bind(R.id.left_drawer)
	FrameLayout leftDrawer;
	@Bind(R.id.drawer_layout)
	DrawerLayout mDrawerLayout;
	private Fragment areaFragment;
	ActionBarDrawerToggle drawerToggle;
	/**
	 * Starts as the "item" extra, which may be null, and is replaced by each selection.
	 * submitAddress refuses to finish while it is null.
	 */
	AreaItem selectedArea;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_etext_area);
		setTitleText("添加地址");
		ButterKnife.bind(this);
		tvProvince.setText(session.getDistrict().getName());
		etContent.setHint("请输入需要服务的具体位置");
		selectedArea = (AreaItem) getIntent().getSerializableExtra("item");
		if (selectedArea != null) tvSelectArea.setText(selectedArea.Name);
		initDrawer();
	}

	protected void initDrawer() {
		setProgressBarIndeterminateVisibility(false);

		mDrawerLayout.setScrimColor(getResources().getColor(R.color.drawer_dim_background));
		drawerToggle = new ActionBarDrawerToggle(this, // host Activity
				mDrawerLayout, // DrawerLayout object
				R.mipmap.ic_launcher, // nav drawer image to replace 'Up' caret
				R.string.drawer_open, // "open drawer" description for
				// accessibility
				R.string.drawer_close) // "close drawer" description for
		// accessibility
		{
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				super.onDrawerSlide(drawerView, slideOffset);
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				invalidateOptionsMenu();// creates call to onPrepareOptionsMenu()
			}

			@Override
			public void onDrawerClosed(View view) {
				invalidateOptionsMenu();// creates call to onPrepareOptionsMenu()
			}

			@Override
			public void onDrawerStateChanged(int newState) {
				super.onDrawerStateChanged(newState);
			}
		};

		mDrawerLayout.setDrawerListener(drawerToggle);
		areaFragment = AreaFragment.newInstance();

		//设置 从右滑出的布局大小
		DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) leftDrawer.getLayoutParams();
		// Sizes the drawer to three fifths of the screen width and keeps its existing height;
		// integer math truncates, so a 1080-pixel screen gives 1080 * 3 / 5 = 648 pixels. The
		// RIGHT gravity makes it slide in from the right edge.
		DrawerLayout.LayoutParams params2 = new DrawerLayout.LayoutParams(AppContext.getInstance().getScreenWidth() * 3 / 5, params.height);
		params2.gravity = Gravity.RIGHT;
		leftDrawer.setBackgroundColor(Color.WHITE);

		leftDrawer.setLayoutParams(params2);

		//把fragment 动态添加到drawer上.
		getFragmentManager().beginTransaction().replace(R.id.left_drawer, areaFragment).commit();
	}

	public void OpenRightMenu(View view) {
		// Opens the drawer on the right edge, matching the RIGHT gravity that initDrawer gave
		// leftDrawer.
		mDrawerLayout.openDrawer(Gravity.RIGHT);
	}

	@OnClick({R.id.tv_select_area, R.id.btn_sure})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_select_area:
				OpenRightMenu(view);
				break;
			case R.id.btn_sure:
				submitAddress();
				break;
		}
	}

	void submitAddress() {
		// Checks run in order, so a missing area is reported before an empty address; the screen
		// returns only when both pass.
		if (selectedArea == null) showToast("请选择" + session.getDistrict().getName() + "的具体区.");
		else if (StringUtils.isEmpty(etContent.getText().toString()))
			showToast("请填写需要服务的具体位置.");
		else {
			Bundle bundle = new Bundle();
			bundle.putSerializable("item", selectedArea);
			bundle.putString("address", etContent.getText().toString());
			// The reply reuses the launching intent, so its original
			// extras go back too, with "item" and "address" replaced.
			setResult(RESULT_OK, getIntent().putExtras(bundle));
			finish();
		}

	}

	@Override
	public void onItemSelected(int position, BaseBean item) {
		// The cast expects the callback to deliver AreaItem values; any other BaseBean type throws
		// ClassCastException here.
		selectedArea = (AreaItem) item;
		LogUtil.infoMessage(selectedArea.Name + "---" + selectedArea.ID);
		tvSelectArea.setText(selectedArea.Name);
		mDrawerLayout.closeDrawer(Gravity.RIGHT);
	}
}
