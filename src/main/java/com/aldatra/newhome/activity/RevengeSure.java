/*
 * Confirms a customer report. onCreate reads the report type, the reported item's id and the
 * customer from the intent's "item" bundle, shows the name and a phone, and for some types adds an
 * extra form block to lloutRenovate. A right-side drawer, opened only by code, hosts either an
 * area picker or a phone list; a pick is written back into selectedArea or selectedPhone.
 * submitReport validates the inputs, picks a request builder by reportType and posts it. On
 * success it either reloads cities (type 23) or sets a result and moves to the customer detail
 * screen.
 */
package com.aldatra.newhome.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.base.BaseBean;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.customer.CustomerDetail;
import com.aldatra.newhome.activity.fm.AreaFragment;
import com.aldatra.newhome.activity.fm.BaseListAdapter;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.controller.item.KeHuDianHuaItem;
import com.aldatra.newhome.controller.item.KehuInfoItem;
import com.aldatra.newhome.view.MarqueeTextView;

import java.util.List;

/**
 * 确认报备
 * 与之报备相关的小区，地址等信息
 * 报备的客户信息：电话，姓名，类型
 */
public class RevengeSure extends MyActivity {

    /**
     * Listener installed on mDrawerLayout by initDrawer; its close callback keeps rightMenuOpen in
     * step with the drawer.
     */
    ActionBarDrawerToggle drawerToggle;
    /**
     * Whichever fragment showAreaMenu or showPhoneMenu last placed into the left_drawer container.
     */
    private Fragment currentFragment;

	@Bind(R.id.toolbar_title)
	MarqueeTextView toolbarTitle;
	@Bind(R.id.ibtn_back)
	ImageButton ibtnBack;
	@Bind(R.id.ibtn_option)
	ImageButton ibtnOption;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_phone)
	TextView tvPhone;
	@Bind(R.id.tv_operate)
	TextView tvOperate;

	@Bind(R.id.llout_renovate)
	LinearLayout lloutRenovate;
	@Bind(R.id.left_drawer)
	FrameLayout leftDrawer;
	@Bind(R.id.drawer_layout)
	DrawerLayout mDrawerLayout;

	/**
	 * Chooses the form block added in setupInfoViews and the request builder in submitReport; 0,
	 * used when the bundle has no "type", falls to the default reportCustomer branch.
	 */
	int reportType = 0;
	/**
	 * Read from the bundle key "objItem"; when it is null, setupInfoViews sets up neither the
	 * name, the phone nor any form block.
	 */
	KehuInfoItem customerInfo = null;
	/**
	 * Starts as the first phone of a non-empty list and is replaced by a pick in
	 * PhoneListFragment; submitReport refuses to post while it is null.
	 */
	KeHuDianHuaItem selectedPhone = null;

	/**
	 * Id of the reported item; each type sends it under its own parameter name, and submitReport
	 * stops with a toast when it is empty.
	 */
	String baobeiId = "";

	/**
	 * Static, so a value set by one instance is still seen by the next until setupInfoViews for
	 * type 18 or the area picker assigns it again.
	 */
	static AreaItem selectedArea;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revenge_sure);
		// Must come before setupInfoViews and initDrawer, which both use the bound fields.
		ButterKnife.bind(this);
		toolbarTitle.setText("报备信息");

		// Every input arrives inside one Bundle extra named "item"; the next lines read it without
		// a null check, so callers must always supply it.
		Bundle bundle = getIntent().getBundleExtra("item");

		reportType = bundle.getInt("type", 0);
		baobeiId = bundle.getString("baobeiId");
		customerInfo = (KehuInfoItem) bundle.getSerializable("objItem");
		setupInfoViews();

		initDrawer();
	}

	/**
	 * Shows the customer and preselects a phone by list size: 0 leaves only a hint and
	 * selectedPhone null, so submitting is refused; 1 selects that phone and drops the compound
	 * drawable since there is nothing to choose; with 2 or more the first is preselected, the
	 * drawable stays and tapping tv_phone opens the list.
	 */
	void setupInfoViews() {
		if (customerInfo != null) {
			tvName.setText(customerInfo.UserName);
			if (customerInfo.DianHuaList.size() == 0) {
				tvPhone.setHint("填写您的联系电话");
				tvPhone.setCompoundDrawables(null, null, null, null);
			} else if (customerInfo.DianHuaList.size() == 1) {
				tvPhone.setCompoundDrawables(null, null, null, null);
				selectedPhone = customerInfo.DianHuaList.get(0);
				tvPhone.setText(selectedPhone.DianHua);
			} else if (customerInfo.DianHuaList.size() > 1) {
				selectedPhone = customerInfo.DianHuaList.get(0);
				tvPhone.setText(selectedPhone.DianHua);
			}

			// Type 18 adds an address block whose et_content field submitReport reads later.
			if (reportType == 18) {

				final View addressSub = LayoutInflater.from(this).inflate(
						R.layout.block_address, null);

				// The province label shows the session's current district name.
				new ViewHelper(addressSub).selectView(R.id.tv_province)
						.getTextView()
						.setText(session.getDistrict().getName());

				final TextView areaText = (TextView) findView(addressSub,
						R.id.tv_select_area);

				((EditText) findView(addressSub, R.id.et_content))
						.setHint("请输入需要服务的具体位置");

				selectedArea = (AreaItem) getIntent().getSerializableExtra(
						"item");
				if (selectedArea != null) {
					areaText.setText(selectedArea.Name);
				}
				// Puts a fresh AreaFragment into the drawer, gives it a callback that stores the
				// pick and closes the drawer, then opens the drawer.
				areaText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 显示区域选择
						showAreaMenu().setCallback(
								new Callback() {
									@Override
									public void onComplete(BaseBean obj) {
										selectedArea = (AreaItem) obj;
                                        LogUtil.infoMessage(selectedArea.Name+"---"+selectedArea.ID);
                                        areaText.setText(selectedArea.Name);
										// Closing fires onDrawerClosed, which also resets
										// rightMenuOpen.
										mDrawerLayout.closeDrawer(Gravity.RIGHT);
									}
								});
						OpenRightMenu(v);
					}
				});

				// Added under lloutRenovate because submitReport looks its fields up from that
				// container.
				lloutRenovate.addView(addressSub);
			} else if (reportType == 12) {

				// Type 12 adds the renovation block that supplies et_area and et_address for
				// submitReport.
				View zhuangxiuSub = LayoutInflater.from(this).inflate(
						R.layout.item_zhuangxiu, null);
				lloutRenovate.addView(zhuangxiuSub);
			} else if (reportType == 23) {
				((AppContext) getApplication()).getHandler(this);
			}
		}
	}

	/**
	 * Shared by all three debounced bindings. The phone text opens the drawer only when there are
	 * more than one number to choose from.
	 */
	@OnClick({ R.id.ibtn_back, R.id.tv_phone, R.id.tv_operate })
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.ibtn_back:
			onBackPressed();
			break;
		case R.id.tv_phone:
			LogUtil.infoMessage("...02");
			if (customerInfo.DianHuaList.size() > 1) {
				showPhoneMenu();
                OpenRightMenu(arg0);
			}
			break;

		case R.id.tv_operate:
			submitReport();
			break;
		}
	}

	/**
	 * Checks run in a fixed order: item id, phone, then the type's own fields, and the first
	 * failure shows a toast and returns without posting. Types 14 and 18 use the same
	 * reportHomeCustomer builder but send different parameters. Example: type 12 with an empty
	 * area shows "请填写必填的信息" and no request is made.
	 */
	private void submitReport() {

		if (StringUtils.isEmpty(baobeiId)) {
			showToast("请填写报备地址!");
			return;
		}
		if (selectedPhone == null) {
			showToast("请填写您的联系电话");
			return;
		}

		PostRequest request = null;
		switch (reportType) {
		case 12:
			String area = ((EditText) findView(lloutRenovate, R.id.et_area))
					.getText().toString();
			String address = ((EditText) findView(lloutRenovate, R.id.et_address))
					.getText().toString();

			if (StringUtils.isEmpty(area) || StringUtils.isEmpty(address)) {
				showToast("请填写必填的信息");
				return;
			}
			// Customer and phone ids are turned into strings by concatenation with an empty
			// string.
			request = RequestFactory.getInstance().reportRenovation(this,
					customerInfo.ID + "", selectedPhone.ID + "", address, area);
			request.addParam("ZhuangXiuGongShiID", baobeiId);
			break;

		case 14:
			request = RequestFactory.getInstance().reportHomeCustomer(this,
					customerInfo.ID + "", selectedPhone.ID + "");
			request.addParam("JiaZhengGongShiID", baobeiId);
			break;

		case 18:
			// The prompt names the session district so the user knows which district's sub-area to
			// pick.
			if (selectedArea == null) {
				showToast("请选择" + session.getDistrict().getName() + "的具体区.");
				return;
			}

			String content = ((EditText) findView(lloutRenovate, R.id.et_content))
					.getText().toString();
			if (StringUtils.isEmpty(content)) {
				showToast("请填写需要服务的具体位置.");
				return;
			}

			request = RequestFactory.getInstance().reportHomeCustomer(this,
					customerInfo.ID + "", selectedPhone.ID + "");
			request.addParam("JiaZhengTypeID", baobeiId);
			request.addParam("Address", content);
			request.addParam("DiQuID", selectedArea.ID);
			break;

		case 20:
			request = RequestFactory.getInstance().reportFinanceCustomer(this,
					customerInfo.ID + "", selectedPhone.ID + "");
			request.addParam("JinRongTypeID", baobeiId);
			break;

		case 22:
			// Unlike the other branches, reportById takes the ids without string conversion and
			// needs no extra parameter.
			request = RequestFactory.getInstance().reportById(this,
					customerInfo.ID, baobeiId, selectedPhone.ID);
			break;
		case 23:
			request = RequestFactory.getInstance().reportFinanceItem(this,
					customerInfo.ID + "", selectedPhone.ID + "");
			request.addParam("JinRongItemID", baobeiId);
			break;

		default:
			request = RequestFactory.getInstance().reportCustomer(this,
					customerInfo.ID + "", selectedPhone.ID + "", baobeiId);
			break;
		}
		if (request != null) {
			request.post("正在报备客户...", new HttpRequest.Callback() {
				@Override
				public void onSuccess(String data) {
					showToast("报备成功");
					// Type 23 stays on this screen and only reloads the application's city data.
					if (reportType == 23) {
						((AppContext) RevengeSure.this.getApplication())
								.loadCities(RevengeSure.this);
					} else {
						// The result carries count 1 for the caller; openCustomerDetail then
						// finishes this activity.
						Intent intent = new Intent();
						intent.putExtra("count", 1);
						setResult(RESULT_OK, intent);
						openCustomerDetail();
					}
				}

				@Override
				public void onFail(int code, String data) {
					showToast("报备失败," + data);
				}
			});
		}
	}

	/**
	 * 打开客户详情页面
	 */
	private void openCustomerDetail() {
		// Passes the customer id and report type to the detail screen. finish removes this screen,
		// so going back from the detail screen does not return here.
		Intent intent = new Intent(this.getApplicationContext(),
				CustomerDetail.class);
		intent.putExtra("kehuid", customerInfo.ID);
		intent.putExtra("baotype", reportType);
		startActivity(intent);
		finish();
	}

    /**
     * Locking the drawer closed stops swipe gestures, so only OpenRightMenu can open it. Width
     * example: a screen 1080 px wide gives 1080*3/5 = 648 px; multiplying before the integer
     * division keeps the rounding down to the last step.
     */
    protected void initDrawer() {
        setProgressBarIndeterminateVisibility (false);
        mDrawerLayout.setScrimColor(getResources().getColor(
                R.color.drawer_dim_background));
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.mipmap.ic_launcher, R.string.drawer_open,
                R.string.drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu(); // creates call to
                // onPrepareOptionsMenu()

            }

            /**
             * Called when a drawer has settled in a completely closed state.
             */
            @Override
            public void onDrawerClosed(View drawerView) {
                // Covers closes not made through closeRightMenu, such as closeDrawer calls from
                // the pickers.
                rightMenuOpen = false;
                invalidateOptionsMenu(); // creates call to
                // onPrepareOptionsMenu()

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
            }

        };
        mDrawerLayout.setDrawerListener(drawerToggle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // the drawer takes three fifths of the screen width and opens from the right
        DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) leftDrawer
                .getLayoutParams();
        DrawerLayout.LayoutParams laLP = new DrawerLayout.LayoutParams(
                (AppContext
                        .getInstance().getScreenWidth())*3 / 5,
                lp.height);
        laLP.gravity = Gravity.RIGHT;
        leftDrawer.setBackgroundColor(Color.WHITE);
        leftDrawer.setLayoutParams(laLP);

    }


    /**
     * Returns the new fragment so the caller can set its callback before the drawer is opened.
     */
    AreaFragment showAreaMenu() {
        AreaFragment fragment = AreaFragment.newInstance();
        currentFragment = fragment;
        getFragmentManager().beginTransaction().replace(R.id.left_drawer, currentFragment).commit();
        return fragment;
    }

    /**
     * Passes the customer's phone list through the constructor.
     */
    PhoneListFragment showPhoneMenu() {
        PhoneListFragment fragment = new PhoneListFragment(customerInfo.DianHuaList);
        currentFragment = fragment;
        getFragmentManager().beginTransaction().replace(R.id.left_drawer, currentFragment).commit();
        return fragment;
    }

    /**
     * rightMenuOpen is changed only here, in closeRightMenu and when the drawer reports it closed.
     */
    public void OpenRightMenu(View v) {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
        rightMenuOpen = true;
    }

    public void closeRightMenu(View v) {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
        rightMenuOpen = false;
    }

    /**
     * True between OpenRightMenu and the next close; onKeyDown checks it together with the
     * drawer's own open state.
     */
    private boolean rightMenuOpen = false;

    /**
     * A back key-down is always consumed: it closes the drawer when the drawer is open or flagged
     * open, otherwise it goes back. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = true;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mDrawerLayout.isDrawerOpen(leftDrawer) || rightMenuOpen) {
                closeRightMenu(null);
            } else {
                onBackPressed();
            }
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }


    /**
     * Takes its list through the constructor and writes to the host activity's fields, hence
     * the ValidFragment suppression. Static, as the platform fragment manager requires.
     */
    @SuppressLint("ValidFragment")
	public static class PhoneListFragment extends Fragment implements AdapterView.OnItemClickListener{

        private ListView listView;
        private BaseListAdapter phoneAdapter;

        private List<KeHuDianHuaItem> phoneItems;
        private Callback itemSelectListener;
        private SparseBooleanArray checkedStates;

        /**
         * Used when the framework recreates the fragment; phoneItems is then null, and
         * onActivityCreated falls back to the host's customer phone list.
         */
        public PhoneListFragment(){
        }

        public PhoneListFragment(List<KeHuDianHuaItem> phoneItems){
            this.phoneItems = phoneItems;
        }

        @Override
        public void onAttach(final Activity activity) {
            super.onAttach(activity);
        }

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            checkedStates = new SparseBooleanArray();
        }

        @Override
        public View onCreateView(final LayoutInflater inflater,
                                 final ViewGroup container, final Bundle savedInstanceState) {
            return inflater.inflate(R.layout.list_fragment_impl, null, false);
        }

        @Override
        public void onViewCreated(final View view, final Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // swallow clicks so they do not reach the content behind the drawer
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View arg0) {
                }
            });
            // The list comes from list_fragment_impl under the platform id android.R.id.list.
            listView = (ListView) getView().findViewById(android.R.id.list);
        }

        @Override
        public void onActivityCreated(final Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Single-choice mode lets setItemChecked in onItemClick keep one row checked.
            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            listView.setSelector(getResources().getDrawable(R.drawable.selector_drawer_menu));

            // Reads the host activity's customerInfo, so this fallback needs a RevengeSure host
            // with a customer.
            if (phoneItems == null) {
                phoneItems = ((RevengeSure) getActivity()).customerInfo.DianHuaList;
            }

            // Row views are reused through the ViewHelper kept in their tag. A row is coloured
            // selectedColor only when it is at the adapter's selectedPosition and its item has
            // isSelected set; all other rows are dark gray.
            phoneAdapter = new BaseListAdapter<KeHuDianHuaItem>(getActivity(),phoneItems) {

                @Override
                public View getView(final int position, final View v, final ViewGroup arg2) {

                    View view = v;
                    ViewHelper aq;
                    KeHuDianHuaItem e;

                    if (view == null) {
                        view = inflater.inflate(R.layout.builder_search_text, null);
                        aq = new ViewHelper(view);
                        view.setTag(aq);
                    } else {
                        aq = (ViewHelper) view.getTag();
                    }

                    e = items.get(position);

                    TextView tv = aq.selectView(R.id.text).getTextView();
                    tv.setText(e.DianHua);

                    if (position == selectedPosition&&e.isSelected) {
                        tv.setTextColor(selectedColor);
                    } else {
                        tv.setTextColor(Color.DKGRAY);
                    }

                    return view;
                }
            };

            listView.setOnItemClickListener(this);
            listView.setDrawSelectorOnTop(true);
            listView.setAdapter(phoneAdapter);
        }

        @Override
        public void onResume() {
            super.onResume();
            AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_long);
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            KeHuDianHuaItem item = (KeHuDianHuaItem) parent.getItemAtPosition(position);
            LogUtil.infoMessage("on item click ,position=" + position + " item=" + item);
            ((ListView)parent).setItemChecked(position, true);

            if (item != null) {
                // Cleared first so the array only ever holds the latest clicked position.
                checkedStates.clear();
                checkedStates.put(position, true);

                //点击默认联系方式
                if(item.isSelected){
                    phoneAdapter.setSelectedPosition(position);
                }
                phoneAdapter.notifyDataSetChanged();

                if (null != itemSelectListener) {
                    itemSelectListener.onComplete(item);
                }

                ((RevengeSure) getActivity()).selectedPhone = item;
                ((RevengeSure) getActivity()).tvPhone.setText(item.DianHua);
                ((RevengeSure) getActivity()).mDrawerLayout.closeDrawer(Gravity.RIGHT);
            }
        }
    }

}
