/*
 * Chains a permission dialog, a photo picker and the avatar request for a calling fragment. choose
 * shows the permission dialog for images. On confirm, the picker opens and the picked file is
 * turned into an UpdateHeadImgRequest that the caller's consumer receives; on cancel, the fragment
 * shows a failure tip. No state is kept between calls.
 */
package com.talmerel.home.fragment.user;

import android.Manifest;
import android.net.Uri;

import com.talmerel.home.R;
import com.talmerel.home.dialog.DisposableDialog;
import com.talmerel.home.net.entity.request.UpdateHeadImgRequest;
import com.talmerel.home.utils.ImageUtils;
import com.talmerel.home.utils.PhotoChooseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.dalbezo.arch.fragment.GFragment;

import java.io.File;
import java.util.function.Consumer;

/**
 * The avatar pick of the "Me" tab and the profile screen.
 */
final class HeadImgChooser {

    /**
     * The class only offers the static choose, so it is never instantiated.
     */
    private HeadImgChooser() {
    }

    /**
     * Asks for the gallery permission, then lets the user pick the new avatar, handed on as Base64 with its extension.
     */
    static void choose(GFragment<?, ?> fragment, Consumer<UpdateHeadImgRequest> update) {
        // The permission asked for is READ_MEDIA_IMAGES, the Android media permission for reading
        // images.
        DisposableDialog.showPermissions(fragment.getActivity(), true, DisposableDialog.TAB_SELF_DISPLAYED_TAG, R.string.policy_storage_permission_content,
                new DisposableDialog.OnDialogListener() {
                    @Override
                    public void onConfirm() {
                        PhotoChooseUtils.show(new PhotoChooseUtils.OnPhotoChooseListener() {
                            @Override
                            public void onPhotoChoose(Uri uri) {
                                // uri2File resolves the picked Uri to a file, so that both its
                                // content and its extension can be read.
                                File file = UriUtils.uri2File(uri);
                                UpdateHeadImgRequest request = new UpdateHeadImgRequest();
                                request.setHeadImg(ImageUtils.encodeImage(file));
                                // The extension travels along with the encoded image; for a picked
                                // "a.jpg" this is "jpg".
                                request.setImgExt(FileUtils.getFileExtension(file));
                                // The consumer decides what happens with the request;
                                // TabUserFragment passes its presenter's updateHeadImg.
                                update.accept(request);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        fragment.showTipsFail(fragment.getString(R.string.policy_storage_permission_not_enabled_error), null);
                    }

                    // Dismissing the dialog does nothing by itself; only confirm or cancel take
                    // action.
                    @Override
                    public void onDismiss() {
                    }
                }, Manifest.permission.READ_MEDIA_IMAGES);
    }
}
