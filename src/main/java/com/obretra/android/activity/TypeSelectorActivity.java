/*
 * Grid of twelve activity types built from parallel icon and label arrays. A tap returns the
 * chosen TypeItem in a "result" extra with RESULT_OK, and the activity closes. The layout and the
 * adapter come from protected methods, so subclasses can replace them.
 */
package com.obretra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.obretra.android.adapter.TypeSelectorAdapter;
import com.obretra.android.listener.ItemClickListener;
import com.obretra.androidnsbaqg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TypeSelectorActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    GridView typeGrid;

    /**
     * Matched by index with labelIds; both arrays hold twelve entries.
     */
    private final int[] iconIds = new int[]{R.drawable.type_food, R.drawable.type_game,
            R.drawable.type_home_work, R.drawable.type_network,
            R.drawable.type_read, R.drawable.type_relex,
            R.drawable.type_sport, R.drawable.type_study,
            R.drawable.type_tranffic, R.drawable.type_tv,
            R.drawable.type_work, R.drawable.type_other};

    private final int[] labelIds = new int[]{R.string.string_food, R.string.string_game,
            R.string.string_home_work, R.string.string_network,
            R.string.string_read, R.string.string_relex,
            R.string.string_sport, R.string.string_study,
            R.string.string_tranffic, R.string.string_tv,
            R.string.string_work, R.string.string_onther};

    /**
     * Serializable, so returnResult can put it straight into the intent.
     */
    public static class TypeItem implements Serializable {
        public int iconRes;
        public int labelRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setupGrid();
    }

    protected int getLayoutId() {
        return R.layout.activity_type_selector;
    }

    protected void setupGrid() {
        typeGrid = (GridView) findViewById(android.R.id.list);
        // ItemClickListener receives this activity as both context and listener, so taps reach
        // onItemClick below.
        typeGrid.setOnItemClickListener(new ItemClickListener(this, this, null));
        typeGrid.setAdapter(createAdapter());
    }

    protected ArrayAdapter createAdapter() {
        List<TypeItem> typeItems = new ArrayList<TypeItem>();
        // Bounded by iconIds, so labelIds must be at least as long.
        for (int i = 0, j = iconIds.length; i < j; i++) {
            TypeItem item = new TypeItem();
            item.iconRes = iconIds[i];
            item.labelRes = labelIds[i];
            typeItems.add(item);
        }
        return new TypeSelectorAdapter(this, typeItems);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's item at that position is the TypeItem built in createAdapter.
        returnResult(typeGrid.getAdapter().getItem(position));
    }

    protected void returnResult(Object result) {
        Intent intent = new Intent();
        // Serializable is checked first, which is the path TypeItem takes; a result of neither
        // type still returns RESULT_OK with no extra.
        if (result instanceof Serializable)
            intent.putExtra("result", (Serializable) result);
        else if (result instanceof Parcelable)
            intent.putExtra("result", (Parcelable) result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
