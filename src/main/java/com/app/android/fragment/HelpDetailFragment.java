/*
 * Shows one help entry, three lines of text and an optional image, all read from the arguments
 * bundle filled by the help list's item listener.
 */
package com.app.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obretra.androidnsbaqg.R;

public class HelpDetailFragment extends BaseFragment {
    private TextView titleView, summaryView, detailView;

    private ImageView imageView;

    public static HelpDetailFragment newInstance() {
        return new HelpDetailFragment();
    }

    @Override
    protected String getPageName() {
        return "FragmentHelpDetail";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_autostart_detail;
    }


    @Override
    protected void initView(View view) {
        // Arguments must be set before the view is built; the keys "text1" to "text3" fill the
        // title, summary and detail views.
        Bundle args = getArguments();
        titleView = (TextView)view.findViewById(R.id.help_text1);
        summaryView = (TextView)view.findViewById(R.id.help_text2);
        detailView = (TextView)view.findViewById(R.id.help_text3);
        imageView = (ImageView)view.findViewById(R.id.image_help);
        titleView.setText(args.getString("text1"));
        summaryView.setText(args.getString("text2"));
        detailView.setText(args.getString("text3"));
        // The image is optional: with no "image" key the default -1 fails the check and the image
        // view is left untouched.
        if (args.getInt("image", -1) > 0) {
            imageView.setImageResource(args.getInt("image"));
        }
    }
}
