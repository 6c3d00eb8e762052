/*
 * Hosts one content fragment chosen by the intent's "name" extra and passes activity results to
 * it. onCreate maps each known name to a fragment and sets a title where that fragment takes one.
 * onActivityResult sends the "model" list from a returned "dispel" bundle to the debt fragment.
 */
package com.aldatra.newhome.activity.fm;

import android.content.Intent;
import android.os.Bundle;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.LocationFragment;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.fragment.DispelDebtFragment;
import com.aldatra.newhome.fragment.DynamicFragment;
import com.aldatra.newhome.fragment.OldBuilderFragment;
import com.aldatra.newhome.fragment.RenovateFragment;

import java.util.List;

public class SingleFragmentActivity extends MyActivity {
    /**
     * Stays empty if onCreate finds no match, in which case onActivityResult matches no case.
     */
    String fragmentName = "";
    LocationFragment contentFragment = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        // A switch on a String throws NullPointerException for null, so the intent must carry
        // "name".
        fragmentName = getIntent().getStringExtra("name");
           switch (fragmentName)
           {

               case "二手房":
                   OldBuilderFragment bfg = new OldBuilderFragment();
                   bfg.setTitle(fragmentName);
                   contentFragment = bfg;
                   break;

               // This name and the next both show RenovateFragment, and neither sets a title.
               case "装修":
                   contentFragment = new RenovateFragment(); break;

               case "家政":
                   contentFragment = new RenovateFragment(); break;

               // These two names share one DispelDebtFragment whose title is the name itself.
               case "低价房":
               case "低价商业":
                   DispelDebtFragment fg = new DispelDebtFragment();
                   fg.setTitle(fragmentName);
                   contentFragment = fg;  break;

               case "动态":
                   contentFragment = new DynamicFragment(); break;
           }
        // An unmatched name leaves the activity with no content fragment.
        if (contentFragment!= null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, contentFragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // requestCode and resultCode are not checked, so any result reaching this activity under
       // these names is applied.
       switch (fragmentName)
       {
           case "低价房":
           case "低价商业":
                    // Safe to cast because onCreate created a DispelDebtFragment for these names.
                    // A null data intent skips the update; otherwise the bundle must contain
                    // "dispel" with a "model" entry.
                    DispelDebtFragment bfg = (DispelDebtFragment)contentFragment;
                    if(data!=null) {
                        Bundle infos = data.getBundleExtra("dispel");
                        List listTypes = (List)infos.getSerializable("model");
                        bfg.applySelection(listTypes);
                    }
               contentFragment = bfg;

               break;

           case "二手房":
                    break;

       }
        // Runs after the local handling so the base class can still dispatch the result, for
        // example to a fragment that started the request.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
