/*
 * Presenter for the SD-card settings screen: it reads storage properties to fill the status and
 * capacity fields, and it starts a card format. Whichever method runs first creates rxPanelDevice,
 * and once it exists the iotId passed to later calls is ignored.
 */
package com.talmerel.home.presenter.device.camera;

import com.talmerel.home.R;
import com.talmerel.home.aliyun.AliyunSubscriber;
import com.talmerel.home.aliyun.panel.RxPanelDevice;
import com.talmerel.home.aliyun.panel.args.BaseIdentifierArgs;
import com.talmerel.home.enums.camera.StorageStatusEnum;
import com.talmerel.home.fragment.device.camera.CameraSDSettingFragment;
import com.talmerel.home.utils.PanelDeviceDataUtils;
import com.dalbezo.arch.presenter.GPresenter;
import com.dalbezo.arch.ui.transfer.TransferView;

public class CameraSDSettingModel extends GPresenter<CameraSDSettingFragment> {

    private RxPanelDevice rxPanelDevice;

    public void getAliyunCameraSetting(String iotId) {
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(iotId);
        }
        rxPanelDevice.getProperties()
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        StorageStatusEnum parse = StorageStatusEnum.parse(PanelDeviceDataUtils.getInt(data, "StorageStatus"));
                        // A status that does not parse shows as empty text instead of failing.
                        getView().getBinder().cfvSdCardStorageStatus.setContent(parse == null ? "" : parse.getValue());
                        Double d = PanelDeviceDataUtils.getDouble(data, "StorageTotalCapacity");
                        if (d != null) {
                            // The raw value is divided by 1024 three times and shown with two
                            // decimals, so 32212254720 becomes 30.00GB. A missing value leaves
                            // that field unchanged.
                            d = d / 1024 / 1024 / 1024;
                            getView().getBinder().cfvSdCardStorageTotalCapacity.setContent(String.format("%.2f", d) + "GB");
                        }
                        d = PanelDeviceDataUtils.getDouble(data, "StorageRemainCapacity");
                        if (d != null) {
                            d = d / 1024 / 1024 / 1024;
                            getView().getBinder().cfvSdCardStorageRemainCapacity.setContent(String.format("%.2f", d) + "GB");
                        }
                        // The transfer overlay is hidden only after every field has been set. On
                        // error it stays up in its empty state with the error message.
                        getView().getTransferView().hide();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().getTransferView().show(TransferView.TYPE_EMPTY, throwable.getMessage());
                    }
                });
    }

    public void formatSDCard(String iotId) {
        if (rxPanelDevice == null) {
            rxPanelDevice = new RxPanelDevice(iotId);
        }
        getView().showTipsLoading(R.string.tips_waiting);
        // FormatTFCard takes empty base args. Success only shows a tip; the capacity fields are
        // not reloaded here.
        rxPanelDevice.invokeService("FormatTFCard", new BaseIdentifierArgs())
                .compose(getCompose())
                .to(getRxLife())
                .subscribe(new AliyunSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        getView().showTipsSuccess(R.string.tips_operation_successful, null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().showTipsFail(throwable.getMessage(), null);
                    }
                });
    }
}
