/*
 * Shows a fixed list of report categories and, when one is tapped, highlights it and opens
 * SearchBaoBei for that category. onCreate reads the customer id and phone from the launching
 * intent, fills the list through the inner adapter and wires the click handler. openSearch turns
 * the category label into a numeric type and starts the search screen for a result, after a
 * permission check for the finance category.
 */
package com.aldatra.newhome.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class WantBaobei extends MyActivity
{

    /**
     * Order matters: the click handler indexes this array by list position, so position 2 maps to
     * 金融.
     */
    private static final String[] categories = {"楼盘", "装修", "金融"};

    //家政 15
    private int customerId;
    private Serializable customerPhone;

    @Bind(R.id.baobei_list)
    ListView baobeiList;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_list);
        ButterKnife.bind(this);
        setTitleText("我要报备");
        customerId = getIntent().getIntExtra("KeHuID", 0);
        customerPhone = getIntent().getSerializableExtra("customer_phone0");

        final BaobeiAdapter adapter = new BaobeiAdapter(Arrays.asList(categories));
        baobeiList.setAdapter(adapter);
        baobeiList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The selected index is stored first so that the invalidated list redraws with the
                // tapped row highlighted by getView.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetInvalidated();
                openSearch(categories[position]);
            }
        });
    }

    void openSearch(String zhulei)
    {
        // Example: a launch without a KeHuID extra leaves customerId at 0, so taps only change the
        // highlight and no screen opens.
        if (customerId != 0)
        {
            int biaoJi = 0;

            // Maps the label to the type code that is sent as the type extra and also used as the
            // request code: 楼盘 gives 11, 装修 13 and 金融 17.
            switch (zhulei)
            {
                case "楼盘":
                    biaoJi = 11;
                    break;
                case "装修":
                    biaoJi = 13;
                    break;
                case "家政":
                    biaoJi = 15;
                    break;
                case "金融":
                    biaoJi = 17;
                    break;
            }
            //判断是否有金融报备权限
            if (session.getPersonalInfo().getIsBaoBeiJinRong() == 0 && biaoJi == 17)
            {
                // Finance (type 17) is blocked when the session's personal info reports 0 for the
                // finance-report flag; other types go through regardless.
                showToast("没有报备权限");
            }
            else
            {
                Intent searchBaobei = new Intent(WantBaobei.this, SearchBaoBei.class);
                searchBaobei.putExtra("KeHuID", customerId);
                searchBaobei.putExtra("customer_phone0", customerPhone);
                searchBaobei.putExtra("type", biaoJi);
                // The type code doubles as the request code.
                startActivityForResult(searchBaobei, biaoJi);
            }
        }
    }

    /**
     * Adapter over the category labels that remembers one selected position; -1 means nothing is
     * selected yet.
     */
    public class BaobeiAdapter extends BaseAdapter
    {
        View itemView;
        List<String> items = null;
        LayoutInflater inflater;
        private int selectedIndex = -1;

        public BaobeiAdapter(List<String> items)
        {
            this.items = items;
            this.inflater = (LayoutInflater) WantBaobei.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public Object getItem(int position)
        {
            return items.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        public void setSelectedIndex(int position)
        {
            this.selectedIndex = position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent)
        {
            itemView = this.inflater.inflate(R.layout.item_any_question, null, false);
            // A recycled row is reused when one is given; otherwise a new row is inflated against
            // the parent so its layout params apply.
            if (v == null)
            {
                itemView = this.inflater.inflate(R.layout.item_any_question, parent, false);
            }
            else
            {
                itemView = v;
            }

            String item = (String) getItem(position);
            TextView tvItem = (TextView) itemView.findViewById(R.id.wenti);
            // Only the row at selectedIndex is drawn selected and pressed; every other row has
            // both states cleared and a transparent background, which undoes a recycled row's
            // earlier highlight.
            if (selectedIndex == position)
            {
                tvItem.setSelected(true);
                tvItem.setPressed(true);
            }
            else
            {
                tvItem.setSelected(false);
                tvItem.setPressed(false);
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
            tvItem.setText(item);
            return itemView;
        }
    }
}
