/*
 * Creates or edits a delivery address, with the mode taken from the "_type" intent extra. In edit
 * mode the presenter loads the address for the "_id" extra and calls back onAddressData, which
 * fills the form and the region fields. Region choices come from a list read from assets on a
 * background thread; the picker dialog returns its choice through onRegionDatas. One text watcher
 * on all four inputs enables the save button once every one is non-empty. saveAddress validates
 * the form, copies it into mCurAddressData, and creates or updates depending on whether that bean
 * has an id; onOperationSuccess returns RESULT_OK and closes.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.community.ApplicationModule;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.dialog.PickerRegionDialogFragment;
import com.zl5555.zanliao.ui.community.model.AddressData;
import com.zl5555.zanliao.ui.community.model.RegionData;
import com.zl5555.zanliao.ui.community.presenter.AddressEditPresenter;
import com.zl5555.zanliao.ui.community.view.AddressEditTask;
import com.zl5555.zanliao.util.T;

import java.util.List;

/**
 * 收货地址创建/编辑
 */
public class AddressEditActivity extends BaseToolbarActivity implements AddressEditTask, TextWatcher, PickerRegionDialogFragment.OnRegionDatasListener{

    /**
     * Read from the "_type" extra; when the extra is missing, initView falls back to CREATE_TYPE.
     */
    public static final int CREATE_TYPE = 0;
    public static final int EDIT_TYPE = 1;


    @Bind(R.id.et_address_edit_rec_human)
    EditText mEtRecHuman;
    @Bind(R.id.et_address_edit_rec_phone)
    EditText mEtRecPhone;
    @Bind(R.id.tv_address_edit_rec_region)
    TextView mTvRecRegion;
    @Bind(R.id.et_address_edit_rec_detail_address)
    EditText mEtRecDetailAddress;
    @Bind(R.id.checkbox_address_edit_set_default)
    CheckBox mCheckBoxSetDef;

    @Bind(R.id.btn_address_edit_save)
    ImageView mBtnSave;


    private AddressEditPresenter mPresenter;

    /**
     * Null for a new address until the first save; set by onAddressData when editing. Whether its
     * id is null decides between create and update.
     */
    private AddressData.AddressBean mCurAddressData;

    /** 收货人省份 */
    private RegionData mProvinceData;
    /** 收货人所在城市 */
    private RegionData mCityData;
    /** 收货人所在区域 */
    private RegionData mAreaData;

    /** 拼接显示的地区信息 */
    private String mRegionContent;


    /**
     * Stays null until the background read started in onCreate assigns it; until then the
     * choose-location button does nothing.
     */
    private List<RegionData> mRegionDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The asset file is parsed off the main thread, so the screen can show before the region
        // list is ready.
        new Thread(() -> mRegionDataList = RegionData.readAssetsRegionData(AddressEditActivity.this)).start();

    }

    @Override
    protected void initView() {
        super.initView();

        mPresenter = new AddressEditPresenter(this, this);

        int type = getIntent().getIntExtra("_type", CREATE_TYPE);

        if (type == CREATE_TYPE){
            setTitleName("新建收货地址");
            // A new form starts with save disabled; onTextChanged enables it once all four fields
            // have text.
            mBtnSave.setEnabled(false);
        }else if (type == EDIT_TYPE){

            setTitleName("编辑收货地址");

            setTopMenuIcon(R.drawable.ic_black_delete);

            // In edit mode save starts enabled, because onAddressData is expected to fill every
            // field.
            mBtnSave.setEnabled(true);
            mBtnSave.setSelected(true);

            String addressId = getIntent().getStringExtra("_id");
            // The loaded address comes back through onAddressData.
            mPresenter.getAddressById(addressId);

            mBtnMenu.setOnClickListener(v -> mPresenter.deleteAddressById(addressId));
        }

        // The region TextView gets the same watcher, so text set by onRegionDatas or onAddressData
        // also re-runs the enable check.
        mEtRecHuman.addTextChangedListener(this);
        mEtRecPhone.addTextChangedListener(this);
        mEtRecDetailAddress.addTextChangedListener(this);
        mTvRecRegion.addTextChangedListener(this);
    }


    @OnClick({R.id.btn_address_edit_save,R.id.btn_address_edit_chose_location})
    public void onClickEvent(View view){
        switch (view.getId()){
            case R.id.btn_address_edit_save:
                saveAddress();
                break;
            case R.id.btn_address_edit_chose_location:

                if (mRegionDataList != null) {
                    PickerRegionDialogFragment regionDialog = new PickerRegionDialogFragment();
                    regionDialog.setRegionDataAll(mRegionDataList);
                    // Passes the current choice to the picker; all three are null for a new
                    // address with no region picked yet.
                    regionDialog.setPastRegionData(mProvinceData, mCityData, mAreaData);
                    regionDialog.showFragment(getSupportFragmentManager());
                }

                break;
        }
    }
    /** 保存地址信息 */
    private void saveAddress() {

        // The checks run in order, and the first one that fails shows a toast and stops the save.
        if (TextUtils.isEmpty(mEtRecHuman.getText())) {
            T.show("请填写收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(mEtRecPhone.getText())){
            T.show("请填写收货人手机号码");
            return;
        }

        // The format check runs only after the field is known to be non-empty.
        if (!StringUtils.isMobile(mEtRecPhone.getText().toString())){
            T.show("手机号码格式错误");
            return;
        }

        // A non-empty region text means onRegionDatas or onAddressData has set the province and
        // city, which the lines below dereference.
        if (TextUtils.isEmpty(mTvRecRegion.getText())) {
            T.show("请选择所在地");
            return;
        }

        if (TextUtils.isEmpty(mEtRecDetailAddress.getText())) {
            T.show("请填写街道、楼牌号等");
            return;
        }

        if (mCurAddressData == null){
            mCurAddressData = new AddressData.AddressBean();
        }

        mCurAddressData.setReceiverName(mEtRecHuman.getText().toString());
        mCurAddressData.setReceiverPhone(mEtRecPhone.getText().toString());
        // Region text and detail are joined with no separator: region "AProvBCity" with detail
        // "Road 1" gives "AProvBCityRoad 1".
        mCurAddressData.setReceiveArea(String.format("%s%s", mRegionContent, mEtRecDetailAddress.getText().toString()));
        mCurAddressData.setReceivePrince(mProvinceData.getLabel());
        mCurAddressData.setReceivePrinceCode(mProvinceData.getValue());

        mCurAddressData.setReceiveCity(mCityData.getLabel());
        mCurAddressData.setReceiveCityCode(mCityData.getValue());

        // 区域可能为空
        mCurAddressData.setReceiveProper(mAreaData != null ? mAreaData.getLabel() : "");
        mCurAddressData.setReceiveProperCode(mAreaData != null ? mAreaData.getValue() : "");

        mCurAddressData.setReceiveAreaDetails(mEtRecDetailAddress.getText().toString());
        // The default flag is stored as the string "1" or "0".
        mCurAddressData.setIfDefult(mCheckBoxSetDef.isChecked() ? "1" : "0");

        // A missing id means the address is new; the logged-in user's id is attached only in this
        // case.
        if (mCurAddressData.getId() == null) {
            mCurAddressData.setUserId(ApplicationModule.getInstance().getUserLoginData().getUserId());
            mPresenter.createAddress(mCurAddressData);
        }else {
            mPresenter.updateAddress(mCurAddressData);
        }

    }

    @Override
    public void onAddressData(AddressData.AddressBean addressData) {
        // A null result leaves the form as it is.
        if (addressData != null) {

            mCurAddressData = addressData;

            mEtRecHuman.setText(addressData.getReceiverName());
            mEtRecPhone.setText(addressData.getReceiverPhone());
            mProvinceData = new RegionData(addressData.getReceivePrinceCode(), addressData.getReceivePrince());
            mCityData = new RegionData(addressData.getReceiveCityCode(), addressData.getReceiveCity());
            // The district is rebuilt only when its name is non-empty; otherwise mAreaData keeps
            // its earlier value, which is null on the first load.
            if (addressData.getReceiveProper() != null && addressData.getReceiveProper().length() > 0 ) {
                mAreaData = new RegionData(addressData.getReceiveProperCode(), addressData.getReceiveProper());
            }
            // Spaces are stripped so the joined text matches what onRegionDatas builds; a null
            // district is formatted as an empty string.
            mRegionContent = String.format("%s%s%s", addressData.getReceivePrince(), addressData.getReceiveCity(), addressData.getReceiveProper() != null ? addressData.getReceiveProper() : "").replaceAll(" ", "");

            mTvRecRegion.setText(mRegionContent);

            mEtRecDetailAddress.setText(addressData.getReceiveAreaDetails());
            // The box is checked only when the flag equals "1", ignoring case.
            mCheckBoxSetDef.setChecked(addressData.getIfDefult().equalsIgnoreCase("1"));

        }
    }

    @Override
    public void onOperationSuccess() {
        T.show("操作成功");
        // RESULT_OK lets the calling screen reload its list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the changed text s is tested here: clearing any field disables save at once, while
        // non-empty text enables it only if all four fields are filled.
        if (s.length() == 0){
            mBtnSave.setEnabled(false);
            mBtnSave.setSelected(false);
        }else {
            if (!TextUtils.isEmpty(mEtRecHuman.getText())
                    && !TextUtils.isEmpty(mEtRecPhone.getText())
                    && !TextUtils.isEmpty(mEtRecDetailAddress.getText())
                    && !TextUtils.isEmpty(mTvRecRegion.getText())) {
                mBtnSave.setEnabled(true);
                mBtnSave.setSelected(true);
            }
        }
    }

    /**
     * These TextWatcher callbacks are required by the interface and do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRegionDatas(RegionData province, RegionData city, RegionData area) {

        this.mProvinceData = province;
        this.mCityData = city;
        this.mAreaData = area;

        // A picker result without a district adds nothing to the joined text.
        String areaStr = area != null ? area.getLabel() : "";

        // Spaces are removed after joining: "A Prov", "B City" and no district give "AProvBCity".
        mRegionContent = String.format("%s%s%s", province.getLabel(), city.getLabel(), areaStr).replaceAll(" ", "");

        // Setting the text fires onTextChanged, which may enable save.
        mTvRecRegion.setText(mRegionContent);

    }
}
