/*
 * Lists the FAQ. Each row joins a question and its answer, at the same index in two string arrays,
 * with a newline between them. The rows appear in a plain one-line-layout ListView, and the page
 * has no other behaviour.
 */
package com.app.android.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obretra.androidnsbaqg.R;

/**
 * Questions (faq_title) each followed by its answer (faq_answer, same index).
 */
public class FaqFragment extends BaseFragment {

    public static FaqFragment newInstance() {
        return new FaqFragment();
    }

    @Override
    protected String getPageName() {
        return "FragmentFaq";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer;
    }

    @Override
    protected void initView(View parent) {
        String[] titles = getResources().getStringArray(R.array.faq_title);
        String[] answers = getResources().getStringArray(R.array.faq_answer);
        // Only as many rows are built as the shorter array holds, so an unpaired title or answer
        // is dropped rather than read past the end. With 5 titles and 4 answers there are 4 rows.
        String[] items = new String[Math.min(titles.length, answers.length)];
        for (int i = 0; i < items.length; i++) {
            items[i] = titles[i] + "\n" + answers[i];
        }
        ((ListView) parent.findViewById(R.id.listView)).setAdapter(
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items));
    }
}
