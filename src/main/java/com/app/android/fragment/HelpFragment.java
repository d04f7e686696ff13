/*
 * Lists help entries and opens a detail page for the tapped row. Row labels come from one string
 * array. The parallel arrays titles, details1, details2 and images hold each row's detail content,
 * and HelpItemClickListener reads them by row position. The taps reach that listener through an
 * ItemClickListener wrapper.
 */
package com.app.android.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.obretra.android.adapter.HelpListAdapter;
import com.obretra.android.listener.ItemClickListener;
import com.obretra.androidnsbaqg.R;

public class HelpFragment extends BaseFragment {
    /**
     * Indexed by list position alongside images; they are filled in initView, so they stay null
     * until the view is built.
     */
    String[] titles, details1, details2;
    /**
     * Image resources in row order; a row at or past this array's length gets no image.
     */
    int[] images = new int[]{
            R.drawable.img_help_360,
            R.drawable.img_help_baidu,
            R.drawable.img_help_tencent,
            R.drawable.img_help_liebao,
            R.drawable.img_help_lbe,
            R.drawable.img_help_miui,
            R.drawable.img_help_huawei
    };


    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    protected String getPageName() {
        return "FragmentHelp";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_autostart;
    }

    private ListView listView;
    private HelpListAdapter adapter;
    private String[] menuTitles;
    private Context context;

    @Override
    protected void initView(View view) {
        listView = (ListView) view.findViewById(R.id.listView_help_page);
        context = getActivity();
        titles = context.getResources().getStringArray(R.array.help_list_title);
        details1 = context.getResources().getStringArray(R.array.help_list_detail1);
        details2 = context.getResources().getStringArray(R.array.help_list_detail2);

        menuTitles = context.getResources().getStringArray(R.array.help_list);
        adapter = new HelpListAdapter(context, menuTitles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(getActivity(), new HelpItemClickListener(this), null));
    }

}
