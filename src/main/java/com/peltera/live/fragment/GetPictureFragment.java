/*
 * Lets the user pick images from the gallery or cancel, and reports the picked URIs to a listener.
 * newInstance stores the limit under "max", onClick uses it to choose single or multiple
 * selection, and onActivityResult caps the returned items at it. The listener must be set before a
 * result arrives, since onActivityResult calls it directly.
 */
package com.peltera.live.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltera.live.R;

import java.util.ArrayList;

/**
 * 选取图片：从相册选择，最多 max 张，结果交给 OnGetPictureListener
 */
public class GetPictureFragment extends DialogFragment implements View.OnClickListener {
    private static final int REQUEST_ALBUM = 1;
    private OnGetPictureListener onGetPictureListener;

    public static GetPictureFragment newInstance(int max) {
        GetPictureFragment fragment = new GetPictureFragment();
        Bundle args = new Bundle();
        args.putInt("max", max);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnGetPictureListener(OnGetPictureListener onGetPictureListener) {
        this.onGetPictureListener = onGetPictureListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_picture, container, false);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_album) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            // With max 1 the picker asks for a single image; with max 3 it allows several, and the
            // cap is applied on return.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getArguments().getInt("max") > 1);
            // 选图期间只隐藏对话框，结果要回到这个 fragment
            getDialog().hide();
            startActivityForResult(intent, REQUEST_ALBUM);
        } else {
            dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dismissed first, so the dialog hidden in onClick is removed whatever the result.
        dismiss();
        ArrayList<Uri> pictureList = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // Stops at whichever is smaller, items returned or max: 5 items with max 3 keep
                // the first 3, and max 0 keeps none, which leads to onCancel.
                for (int i = 0; i < clipData.getItemCount() && i < getArguments().getInt("max"); i++) {
                    pictureList.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                pictureList.add(data.getData());
            }
        }
        // Also reached when resultCode is not RESULT_OK or data is null.
        if (pictureList.isEmpty()) {
            onGetPictureListener.onCancel();
        } else {
            onGetPictureListener.onPictureList(pictureList);
        }
    }

    public interface OnGetPictureListener {
        /** 选到的图片，默认把第一张交给 onComplete */
        default void onPictureList(ArrayList<Uri> pictureList) {
            // onActivityResult only calls this with at least one URI, so get(0) has an item.
            onComplete(pictureList.get(0));
        }

        /** 选到一张图片 */
        default void onComplete(Uri uri) {
        }

        /** 没有选到图片 */
        default void onCancel() {
        }
    }
}
