/*
 * Shows a grid of team avatar images from a fixed drawable array. The inner adapter builds a new
 * ImageView for each position and attaches click listeners to three avatars. The join avatar opens
 * JoinUsFragment through a tracking wrapper. Two other avatars feed the shared tap counters at the
 * end of this class, which toggle debug mode.
 */
package com.app.android.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.obretra.android.listener.TrackingClickListener;
import com.obretra.androidnsbaqg.R;

public class TeamFragment extends BaseFragment
{
    /**
     * This array sets the grid's order and count; getView matches listeners by drawable id, not by
     * position.
     */
    private int[] avatarIds = {R.drawable.avatar_yx, R.drawable.avatar_zxw,
            R.drawable.avatar_bap, R.drawable.avatar_cyt, R.drawable.avatar_fjx,
            R.drawable.avatar_ywr, R.drawable.avatar_chu, R.drawable.avatar_yao,
            R.drawable.avatar_join};
    private GridView gridView;
    private TeamAdapter adapter;

    public static TeamFragment newInstance()
    {
        return new TeamFragment();
    }

    @Override
    protected String getPageName()
    {
        return "FragmentTeam";
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_team;
    }

    @Override
    protected void initView(final View contentView)
    {
        gridView = (GridView) contentView.findViewById(R.id.gridView);
        adapter = new TeamAdapter();
        gridView.setAdapter(adapter);
    }


    class TeamAdapter extends BaseAdapter
    {
        /**
         * Gives the click listeners access to the enclosing fragment's counters, activity and
         * host.
         */
        final TeamFragment owner = TeamFragment.this;

        @Override
        public int getCount()
        {
            return avatarIds.length;
        }

        @Override
        public Object getItem(final int position)
        {
            return avatarIds[position];
        }

        @Override
        public long getItemId(final int position)
        {
            // Every item reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent)
        {
            // convertView is not reused: each call makes a new ImageView at full width and
            // wrap-content height.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setImageResource(avatarIds[position]);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Because listeners are matched by resource id, reordering the array keeps each
            // avatar's behaviour.
            if (avatarIds[position] == R.drawable.avatar_join)
            {
                imageView.setOnClickListener(new TrackingClickListener(getActivity(), new JoinClickListener(this), null));
            }
            if (avatarIds[position] == R.drawable.avatar_fjx)
            {
                imageView.setOnClickListener(new DebugTapOneListener(this));
            }
            if (avatarIds[position] == R.drawable.avatar_ywr)
            {
                imageView.setOnClickListener(new DebugTapTwoListener(this));
            }
            return imageView;
        }


    }

    // Tap counters of the two avatars that together toggle debug mode
    int firstDebugTaps = 0;
    int secondDebugTaps = 0;

}
