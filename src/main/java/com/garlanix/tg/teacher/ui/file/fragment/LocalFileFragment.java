/*
 * Offers two sources in a plain list built in code. A tap asks the host activity to show the image
 * picker for the first row or the storage browser for any other row. load does nothing, because
 * the list needs no data.
 */
package com.garlanix.tg.teacher.ui.file.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.garlanix.tg.teacher.base.fragment.BaseFragment;
import com.garlanix.tg.teacher.ui.image.fragment.ImageSelectFragment;
import com.garlanix.tg.teacher.ui.inter.NavigateToFragmentListener;

/**
 * Where to pick local files from: the picture gallery or the phone storage.
 */
public class LocalFileFragment extends BaseFragment {
    public static final String TAG = LocalFileFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                new String[]{"图片", "手机存储"}));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The host must implement NavigateToFragmentListener; otherwise this cast throws
            // ClassCastException.
            NavigateToFragmentListener listener = (NavigateToFragmentListener) getActivity();
            // Row 0 is 图片; the else branch covers 手机存储.
            if (position == 0) {
                listener.navigateToFragment(new ImageSelectFragment(), ImageSelectFragment.TAG);
            } else {
                listener.navigateToFragment(new SDCardFilesFragment(), SDCardFilesFragment.TAG);
            }
        });
        return listView;
    }

    @Override
    protected void load() {
    }
}
