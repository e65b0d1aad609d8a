/*
 * Shows one product and lets the user buy or share it, in two modes picked by the "_type" extra:
 * "store" items or regular ones. initView reads the extras, shows or hides layout parts for the
 * mode and asks GoodsDetailsPresenter for data. The results arrive through onGoodsDetailData or
 * onStoreGoodsDetailsData, which fill the views, keep the values used for sharing and ordering,
 * and enable buying only when allowed. Buying opens GoodsSpecDialogFragment; its onSubmitOrder
 * goes back through the presenter, and onSubmitOrderSuccess opens the order screen. Regular items
 * count down to their end time through TimeHandle, whose ticks reach the views via mHandler.
 */
package com.zl5555.zanliao.ui.community.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ms.banner.Banner;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.community.BannerPhotosViewHolder;
import com.zl5555.zanliao.ui.community.StringUtils;
import com.zl5555.zanliao.ui.community.TimeHandle;
import com.zl5555.zanliao.ui.community.dialog.GoodsSpecDialogFragment;
import com.zl5555.zanliao.ui.community.model.GoodsDetailsData;
import com.zl5555.zanliao.ui.community.model.GoodsListData;
import com.zl5555.zanliao.ui.community.model.StoreGoodsDetailsData;
import com.zl5555.zanliao.ui.community.presenter.GoodsDetailsPresenter;
import com.zl5555.zanliao.ui.community.view.GoodsDetailsTask;
import com.zl5555.zanliao.ui.news.ui.MineGroupFriendActivity;
import com.zl5555.zanliao.util.T;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品详情
 */

 public class GoodsDetailsActivity extends BaseActivity implements GoodsDetailsTask, TimeHandle.OnTimeFormatCallback, GoodsSpecDialogFragment.OnSubmitOrderCallback{

    //图片轮播
    @Bind(R.id.banner_goods_details_cover)
    Banner banner_cover;
    //活动描述
    @Bind(R.id.rl_goods_details_activity_desc)
    RelativeLayout rl_activity_desc;
    //商品信息
    @Bind(R.id.rl_goods_details_desc_info)
    RelativeLayout rl_desc_info;
    /**
     * Hidden in store mode together with divide_kep and divide_ket.
     */
    @Bind(R.id.divide_goods_details_keo)
    View divide_keo;
    @Bind(R.id.divide_goods_details_kep)
    View divide_kep;
    @Bind(R.id.divide_goods_details_ket)
    View divide_ket;
    /**
     * Like tv_arrive_bottom, hidden in store mode.
     */
    @Bind(R.id.tv_goods_details_sub_title)
    TextView tv_sub_title;
    @Bind(R.id.tv_goods_details_arrive_bottom)
    TextView tv_arrive_bottom;
    /**
     * Sale price, with tv_raw_price holding the struck-through original price.
     */
    @Bind(R.id.tv_goods_details_sell_price)
    TextView tv_sell_price;
    @Bind(R.id.tv_goods_details_raw_price)
    TextView tv_raw_price;
    @Bind(R.id.tv_goods_details_sell_count)
    TextView tv_sell_count;
    /**
     * Shown only while the activity has not ended.
     */
    @Bind(R.id.tv_goods_details_active_end_time)
    TextView tv_active_end_time;
    /**
     * Holds tv_hour, tv_minute and tv_second; shown only while the activity is running.
     */
    @Bind(R.id.layout_goods_details_active_count_down)
    LinearLayout layout_active_count_down;
    @Bind(R.id.tv_goods_details_hour)
    TextView tv_hour;
    @Bind(R.id.tv_goods_details_minute)
    TextView tv_minute;
    @Bind(R.id.tv_goods_details_second)
    TextView tv_second;
    /**
     * Shown only after the activity has ended, as the opposite of the countdown.
     */
    @Bind(R.id.img_goods_details_active_status)
    ImageView img_active_status;
    //商品描述
    @Bind(R.id.tv_goods_details_desc)
    TextView tv_goods_desc;
    /**
     * Filled for regular goods only; hidden in store mode along with tv_express_way.
     */
    @Bind(R.id.tv_goods_details_send_address)
    TextView tv_send_address;
    @Bind(R.id.tv_goods_details_express_way)
    TextView tv_express_way;
    /**
     * Loaded from the long picture; if there is none its height is fixed instead.
     */
    @Bind(R.id.img_goods_details_desc_pic)
    ImageView img_goods_desc;

    //商品信息：单价，名称，备注
    @Bind(R.id.tv_goods_details_price)
    TextView tv_price;//单价
    /**
     * tv_price, tv_name and tv_content are made visible only in store mode.
     */
    @Bind(R.id.tv_goods_details_name)
    TextView tv_name;//商品名
    @Bind(R.id.tv_goods_details_content)
    TextView tv_content;//商品信息

    //立即购买
    @Bind(R.id.btn_goods_details_now_buy)
    ImageView btn_now_buy;


    /**
     * Created in initView; all detail requests and order creation go through it.
     */
    private GoodsDetailsPresenter mPresenter;


    /**
     * Banner image URLs, created in initView; parseGoodsPic only appends to it.
     */
    private List<String> pageList;
    /**
     * Set by startCountDown and stopped in onDestroy; stays null if no countdown was started.
     */
    private TimeHandle mTimeHandle;
    /**
     * mStoreId is set only in store mode, from "_extend", and is sent with every order.
     */
    private String mGoodsId,mGoodsType,mStoreId;


    /**
     * Set only for regular goods, from "_extend"; sharing uses it as shopId when it is not empty.
     */
    private String planId;
    /*普通商品详情*/
    private GoodsDetailsData mCurDetailsData;
    /*门店商品详情*/
    private StoreGoodsDetailsData.GoodsDetailsBean mStoreGoodsDetailsData;


    /**
     * Delivery price for regular goods or transfee for store goods, passed to SubmitOrderActivity
     * as "_data".
     */
    private String mExpressPrice;
    /**
     * Remaining sales count or stock; stays 0 until data arrive, and is passed on as "_extend".
     */
    private int mMaxBuyCount=0;
    /**
     * Kept so onSubmitOrderSuccess can dismiss the dialog; null before buying and after success.
     */
    private GoodsSpecDialogFragment specDialogFragment;

    /**
     * Sets up the mode, requests the details, and leaves buying disabled until a details callback
     * allows it.
     */
    @Override
    protected void initView() {
        super.initView();
        mPresenter = new GoodsDetailsPresenter(this,this);
        mGoodsType = getIntent().getStringExtra("_type");
        mGoodsId = getIntent().getStringExtra("_id");
        // A missing "_type" is treated as a regular item instead of failing on null.
        if (mGoodsType!=null&&mGoodsType.equalsIgnoreCase("store")){
            rl_activity_desc.setVisibility(View.GONE);
            rl_desc_info.setVisibility(View.GONE);
            divide_keo.setVisibility(View.GONE);
            divide_kep.setVisibility(View.GONE);
            divide_ket.setVisibility(View.GONE);
            tv_send_address.setVisibility(View.GONE);
            tv_express_way.setVisibility(View.GONE);
            tv_sub_title.setVisibility(View.GONE);
            img_goods_desc.setVisibility(View.GONE);
            tv_arrive_bottom.setVisibility(View.GONE);
            tv_price.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            mStoreId = getIntent().getStringExtra("_extend");
            // In store mode the detail id comes from the intent; for regular goods it is taken
            // from the data.
            goodsDetailId  = getIntent().getStringExtra("_data");
            //门店商品
            mPresenter.obtainStoreGoodsDetails(mStoreId,mGoodsId,goodsDetailId);
            // Prepares RichText's cache before onStoreGoodsDetailsData renders the HTML
            // description.
            RichText.initCacheDir(this);
        }else {
            planId = getIntent().getStringExtra("_extend");
            mPresenter.obtainGoodsDetailsById(mGoodsId,mGoodsType,planId);
            tv_raw_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Buy stays disabled and unselected until a details callback finds the item can be bought.
        btn_now_buy.setEnabled(false);
        btn_now_buy.setSelected(false);
        pageList = new ArrayList<>();
        // The banner auto-plays, but has no pages until parseGoodsPic sets them.
        banner_cover.setAutoPlay(true).updateBannerStyle(2);
    }

    /**
     * One handler for all five buttons, chosen by view id.
     */
    @OnClick({R.id.btn_goods_details_back,R.id.btn_goods_details_link_service,R.id.btn_goods_details_notify,
            R.id.btn_goods_details_now_buy,R.id.btn_goods_details_share})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_goods_details_back:
                onBackPressed();
                break;
            case R.id.btn_goods_details_link_service:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            case R.id.btn_goods_details_notify:
                startActivity(new Intent(this,SystemNoticeActivity.class));
                break;
            case R.id.btn_goods_details_now_buy://立即购买
                // Either details object must have arrived; mGoodsType then decides which one the
                // dialog gets.
                if (mCurDetailsData!=null||mStoreGoodsDetailsData!=null){
                    specDialogFragment = new GoodsSpecDialogFragment();
                    if (mGoodsType.equalsIgnoreCase("store")){
                        specDialogFragment.setStoreGoodsDetailsData(mStoreGoodsDetailsData);
                    }else {
                        specDialogFragment.setGoodsDetailsData(mCurDetailsData);
                    }

                    specDialogFragment.showFragment(getSupportFragmentManager());
                }

                break;

            case R.id.btn_goods_details_share:
                // Sharing also needs loaded data, since the extras come from the values kept by
                // the callbacks.
                if (mCurDetailsData!=null||mStoreGoodsDetailsData!=null){
                    Intent intent = new Intent(this, MineGroupFriendActivity.class);
                    intent.putExtra("_boolean",true);
                    intent.putExtra("coverImageUrl",coverImageUrl);
                    intent.putExtra("goodsPrice",goodsPrice);
                    intent.putExtra("goodsName",goodsName);
                    intent.putExtra("goodsId",mGoodsId);
                    intent.putExtra("goodsDetailId",goodsDetailId);
                    // Regular items share their planId as shopId; store items use mStoreId.
                    if (planId!=null&&!planId.isEmpty()){
                        intent.putExtra("shopId",planId);
                    }else {
                        intent.putExtra("shopId",mStoreId);
                    }
                    intent.putExtra("type",mGoodsType);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * These share values start empty and are filled by the details callbacks.
     */
    private String coverImageUrl= "";
    private String goodsPrice = "";
    private String goodsName = "";
    private String goodsDetailId = "";

    @Override
    public void onRequestComplete() {

    }

    /**
     * A null result is ignored, so the screen keeps its defaults and buying stays disabled.
     */
    @Override
    public void onGoodsDetailData(GoodsDetailsData data) {
        if (data!=null){
            mCurDetailsData = data;
            GoodsListData.GoodsBean goods = data.getGoods();

            coverImageUrl = goods.getGoodsCover();
            goodsPrice = String.valueOf(goods.getSalePrice());
            goodsName = goods.getGoodsName();
            goodsDetailId = goods.getGoodsDetailId();

            parseGoodsPic(goods.getGoodsPic());
            mExpressPrice = goods.getDeliverPrice();//快递费
            mMaxBuyCount = goods.getRemaindSalesCount();

            tv_sell_price.setText(StringUtils.getPriceFormat(goods.getSalePrice()));
            tv_raw_price.setText(StringUtils.getPriceFormat(goods.getShopPrice()));
            tv_sell_count.setText(String.format("%s件已售",goods.getActualSalesCount()));
            String startDate = goods.getStartDate();
            String endDate = goods.getEndDate();
            long endTime =0,nowTime = 0;
            boolean isActive =false;
            // endDate is read as epoch milliseconds; without it the activity counts as ended.
            // Example: end 5,000 ms after now gives isActive true and a 5,000 ms countdown.
            if (endDate!=null){
                endTime = Long.valueOf(endDate);
                nowTime = System.currentTimeMillis();
                isActive = nowTime<=endTime;
            }
            // Running shows end time and countdown and hides the status image; ended does the
            // reverse.
            tv_active_end_time.setVisibility(isActive?View.VISIBLE:View.GONE);
            layout_active_count_down.setVisibility(isActive?View.VISIBLE:View.GONE);
            img_active_status.setVisibility(isActive?View.GONE:View.VISIBLE);
            if (isActive){
                startCountDown(endTime-nowTime);
            }else {
                img_active_status.setImageResource(R.drawable.img_goods_details_activity_end_hint);
            }
            tv_goods_desc.setText(goods.getGoodsName());
            String address = goods.getAddress();
            if (address==null){
                address = "";
            }
            tv_send_address.setText(String.format("发货地址：%s",address));
            // A null or zero delivery price shows the free-shipping text; any other value is
            // formatted as a price.
            String deliverPrice = goods.getDeliverPrice();
            double deliverPriceD =0;
            if (deliverPrice!=null){
                deliverPriceD = Double.valueOf(deliverPrice);
            }
            String expressPrice = deliverPriceD==0?"免邮费":StringUtils.getPriceFormat(deliverPrice);
            tv_express_way.setText(String.format("快递：%s",expressPrice));
            // Without a long picture the image view is given a fixed height of 300 pixels.
            if (goods.getGoodsLongpic()==null){
                ViewGroup.LayoutParams layoutParams = img_goods_desc.getLayoutParams();
                layoutParams.height =300;
                img_goods_desc.setLayoutParams(layoutParams);
            }else {
                Glide.with(this).load(goods.getGoodsLongpic()).into(img_goods_desc);
            }

            //活动进行中且有库存才可购买
            boolean hasStock = goods.getRemaindSalesCount()>0;
            // Example: active with 3 left enables buying; ended, or 0 left, keeps it disabled.
            btn_now_buy.setSelected(isActive&&hasStock);
            btn_now_buy.setEnabled(isActive&&hasStock);
        }
    }

    @Override
    public void onStoreGoodsDetailsData(StoreGoodsDetailsData.GoodsDetailsBean detailsBean) {
        // Like the regular callback, a null bean is ignored.
        if (detailsBean!=null){
            mStoreGoodsDetailsData = detailsBean;
            coverImageUrl = detailsBean.getPic();
            goodsPrice = String.valueOf(detailsBean.getSalePrice());
            goodsName = detailsBean.getName();
            // Puts the intent's goods id on the bean so the spec dialog receives it with the store
            // data.
            mStoreGoodsDetailsData.setGoodsId(mGoodsId);

            parseGoodsPic(detailsBean.getAlbumPics());
            mExpressPrice = detailsBean.getTransfee();//快递费
            mMaxBuyCount = detailsBean.getStock();
            tv_price.setText(StringUtils.getPriceFormat(detailsBean.getSalePrice()));
            tv_name.setText(detailsBean.getName());
            // Renders the HTML description into tv_content, bound to this activity.
            RichText.from(detailsBean.getDetailHtml()).bind(this).showBorder(false).size(Integer.MAX_VALUE,Integer.MIN_VALUE).into(tv_content);
            //有库存才可购买
            boolean hasStock = detailsBean.getStock()>0;
            btn_now_buy.setSelected(hasStock);
            btn_now_buy.setEnabled(hasStock);
        }
    }

    /**
     * Adds mStoreId to the dialog's order values; it is null for regular goods.
     */
    @Override
    public void onSubmitOrder(String address_id, String coupon_id, String comment, int quantity,String paymentMethod,String deliveryType) {
        mPresenter.orderCreate(address_id,coupon_id,comment,quantity,paymentMethod,deliveryType,mStoreId);
    }

    /**
     * Closes the spec dialog if still held, then opens the order screen with price, count and
     * mode.
     */
    @Override
    public void onSubmitOrderSuccess(String tradeNo,String orderId) {
        if (specDialogFragment!=null){
            specDialogFragment.dismiss();
            specDialogFragment = null;
        }
        Intent intent = new Intent(this, SubmitOrderActivity.class);
        intent.putExtra("_id",orderId);
        intent.putExtra("_data",mExpressPrice);
        intent.putExtra("_extend",mMaxBuyCount);
        intent.putExtra("_type",mGoodsType);
        startActivity(intent);
    }


    /**
     * Splits a comma list into banner pages. Example: "a.jpg,b.jpg" adds two pages and "a.jpg"
     * adds one; a null or empty string leaves the banner unstarted.
     */
    private void parseGoodsPic(String pics){
        if (pics!=null&&pics.length()>0){
            String[] split = pics.split(",");
            if (split.length>1){
                pageList.addAll(Arrays.asList(split));
            }else {
                pageList.add(pics);
            }
            // The offscreen limit equals the page count, so every page is kept loaded.
            banner_cover.setOffscreenPageLimit(pageList.size())
                    .setPages(pageList, new BannerPhotosViewHolder(0.0F))
                    .start();
        }
    }

    /**
     * Shows the error code; the message text is not shown.
     */
    @Override
    public void onError(String code, String message) {
        T.show(code);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, with days folded into hours and any
     * part below a second dropped. Example: 90,061,000 ms gives day 1, hour 1, min 1, sec 1, so
     * setDate(25, 1, 1). The long factors keep each product from overflowing int.
     */
    private void startCountDown(long diff){
        int day = (int) (diff/(1000*60*60*24));
        diff-=day*(1000L*60*60*24);
        int hour = (int) (diff/(1000*60*60));
        diff-=hour*(1000L*60*60);
        int min = (int) (diff/(1000*60));
        diff-=min*(1000L*60);
        int sec = (int) (diff/1000);
        mTimeHandle= new TimeHandle();
        mTimeHandle.setOnTimeFormatCallback(this);
        mTimeHandle.setDate(hour+day*24,min,sec);
        mTimeHandle.start();
    }

    /**
     * Created as a field initializer, so it runs on the thread that builds the activity; each
     * message must carry a TimeCountBean.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TimeHandle.TimeCountBean countBean = (TimeHandle.TimeCountBean) msg.obj;
            tv_hour.setText(countBean.getHour());
            tv_minute.setText(countBean.getMinute());
            tv_second.setText(countBean.getSecond());
        }
    };

    /**
     * Passes each tick to mHandler so the text views are changed on that handler's thread.
     */
    @Override
    public void onTime(TimeHandle.TimeCountBean timeCountBean) {
        //切换到主线程更新倒计时
        Message msg = new Message();
        msg.obj = timeCountBean;
        mHandler.sendMessage(msg);
    }

    /**
     * Stops the countdown so ticks stop after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeHandle!=null){
            mTimeHandle.stop();
        }
    }

    /**
     * BaseActivity uses this layout for the screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }


}
