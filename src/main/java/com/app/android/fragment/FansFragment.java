/*
 * Shows a list of FansInfo passed in at creation. newInstance stores the list in the argument
 * Bundle, onCreate reads it back, and initView hands it to a FansAdapter on the layout's list
 * view.
 */
package com.app.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.obretra.android.adapter.FansAdapter;
import com.obretra.android.api.model.FansInfo;
import com.obretra.androidnsbaqg.R;

import java.util.ArrayList;
import java.util.List;

public class FansFragment extends BaseFragment
{
    private ListView listView;

    private List<FansInfo> fans;
    private FansAdapter adapter;


    public static FansFragment newInstance (List<FansInfo> fans)
    {
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        args.putParcelableArrayList("fans", (ArrayList) fans);
        FansFragment instance = new FansFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected String getPageName()
    {
        return "FansFragment";
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_fans;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reads back the list that newInstance stored under "fans".
        this.fans = getArguments().getParcelableArrayList("fans");
    }

    @Override
    protected void initView(final View contentView)
    {
        listView = (ListView) contentView.findViewById(android.R.id.list);
        adapter = new FansAdapter(getActivity(), fans);
        listView.setAdapter(adapter);
    }
}
