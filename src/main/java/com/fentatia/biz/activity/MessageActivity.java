/*
 * Collects a merchant's business details (name, city, detailed address, phone, payout account,
 * licence image and head photo) and sends them to the server, either as a new record or as an edit
 * of the existing one. The "tag" intent extra picks the mode: "1" loads the saved record through
 * getMessage and submits through updateMessage, while any other value validates and submits
 * through addAccountMessage and then opens MainActivity. The image paths pathL and pathH are
 * shared by the picker results and by background downloads of already saved images, and both must
 * be set before either submit path sends a request. initData first configures the picker and
 * parses the city.json asset into province, city and area maps, and only then reads the mode.
 */
package com.fentatia.biz.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fentatia.biz.AppConfig;
import com.fentatia.biz.AppContext;
import com.fentatia.biz.R;
import com.fentatia.biz.bean.AppUserKey;
import com.fentatia.biz.bean.MessageBean;
import com.fentatia.biz.bean.SellerMessageBean;
import com.fentatia.biz.bean.UpdateMessageBean;
import com.fentatia.biz.delegate.MessageDelegate;
import com.fentatia.biz.utils.StringUtils;
import com.fentatia.biz.utils.TextUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.wman.sheep.common.exception.BaseException;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvp.base.backactivity.BaseBackActivity;
import com.wman.sheep.okhttputils.callback.DialogCallback;
import com.wman.sheep.okhttputils.callback.FileCallback;
import com.wman.sheep.okhttputils.callback.JsonCallback;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen with a back title bar whose layout work is handed to MessageDelegate, the type that
 * getDelegateClass returns.
 */
public class MessageActivity extends BaseBackActivity<MessageDelegate> {


    @BindView(R.id.account_number)
    EditText account_number;

    @BindView(R.id.PayType)
    TextView PayType;

    @BindView(R.id.account_message)
    EditText account_message;

    @BindView(R.id.message_name)
    EditText message_name;

    @BindView(R.id.city)
    EditText city;


    @BindView(R.id.message_phone)
    EditText message_phone;

    @BindView(R.id.btncommit)
    Button btn_commit;

    @BindView(R.id.headImg)
    ImageView headImg;

    @BindView(R.id.headicon)
    LinearLayout headicon;

    @BindView(R.id.cardmessage)
    LinearLayout cardmessage;

    @BindView(R.id.et_detailAddress)
    EditText et_detailAddress;


    @BindView(R.id.yyzz)
    ImageView mImageView;
    private Uri mPictureUri;
    private ArrayAdapter<String> provinceAdapter;
    private ArrayAdapter<String> cityAdapter;

    private JSONObject jsonObject;

    /**
     * Defaults to "0" but initData overwrites it from the "tag" extra; "1" means edit mode in
     * addAccountMessage and in the back handling of onClick.
     */
    String tag = "0";

    private String[] allProv;
    /**
     * Holds the "address" extra split on spaces, so a value of the form "province city detail"
     * gives three entries; it is set only when both address extras are non-empty.
     */
    private String[] allSpinList;

    private int resultCodes = 102;
    private Boolean isFirstLoad = true;
    private Boolean ifSetFirstAddress = true;
    private String address;
    private String allAddress;
    private String provinceName;
    /**
     * Local file paths of the licence image (L) and head photo (H); set by onActivityResult or by
     * downloadImg, and required by both submit paths.
     */
    private String pathL, pathH;
    /**
     * Id of the first payment record loaded in edit mode, sent back by updateMessage; it stays 0
     * in create mode.
     */
    private int biz_payment_id;


    /**
     * Province name to its city names, and city name to its area names, both filled by initDatas;
     * a city name that appears under two provinces keeps only the areas of the later one.
     */
    private Map<String, String[]> cityMap = new HashMap<>();
    private Map<String, String[]> areaMap = new HashMap<>();

    private String[] items = new String[]{"相册", "相机"};
    /**
     * Dialog choices for the payout type; addAccountMessage compares the label text against the
     * first entry to turn it into type 1 or 2.
     */
    private String[] pay = new String[]{"支付宝", "银行卡"};

    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    /**
     * Payout type code, 1 for the first choice in pay and 2 otherwise; overwritten from the label
     * on every submit.
     */
    private int biz_payment_type = 1;


    @Override
    protected void initData() {
        // Order matters: initDatas reads the object built by initJsonData, and setSpinnerData
        // loops over allProv, which initDatas fills.
        initImagePicker(true);
        initJsonData();
        initDatas();
        initClick();
        setSpinnerData();
        tag = getIntent().getStringExtra("tag");
        // In edit mode the saved record is requested; its answer arrives later, so the server's
        // payout label replaces the default set just below.
        if (tag.equals("1")) {
            getMessage();
        }
        PayType.setText("支付宝");


        PayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(MessageActivity.this);
                // The label text is the only record of the chosen type until submit, where
                // addAccountMessage reads it back.
                builder.setItems(pay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (pay[which].equals("支付宝")) {
                            PayType.setText("支付宝");
                        } else {
                            PayType.setText("银行卡");
                        }


                    }
                });

                builder.create().show();

            }
        });


    }

    //获取已完善的商家信息
    private void getMessage() {
        // The loading view is hidden in onAfter, which runs after the request ends whether it
        // succeeded or not.
        showLoadingView();
        JsonCallback messageCallback = new JsonCallback(SellerMessageBean.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                SellerMessageBean sellerMessageBean = (SellerMessageBean) o;
                if (200 == sellerMessageBean.getStatus()) {

                    String biz_name = sellerMessageBean.getResult().getBiz_name();
                    String biz_city_name = sellerMessageBean.getResult().getBiz_city_name();
                    String biz_address = sellerMessageBean.getResult().getBiz_address();
                    String biz_license = sellerMessageBean.getResult().getBiz_license();
                    String biz_photo = sellerMessageBean.getResult().getBiz_photo();
                    String biz_phone = sellerMessageBean.getResult().getBiz_phone();
                    // Stored so updateMessage can read it back as info_id when sending the edit.
                    AppConfig.getAppConfig().set(AppUserKey.INFO_ID, "" + sellerMessageBean.getResult().getInfo_id());

                    List<SellerMessageBean.ResultBean.PaymentsBean> payments = sellerMessageBean.getResult().getPayments();
                    // Only the first payment entry is used, and all form fields, the images
                    // included, are filled only when at least one entry exists; otherwise a toast
                    // is shown and the form stays empty.
                    if ((payments != null && payments.size() > 0)) {
                        //收款账户信息
                        String biz_payment_account = payments.get(0).getBiz_payment_account();
                        String biz_payment_info = payments.get(0).getBiz_payment_info();

                        biz_payment_type = payments.get(0).getBiz_payment_type();

                        biz_payment_id = payments.get(0).getId();

                        account_number.setText(biz_payment_account);
                        account_message.setText(biz_payment_info);
                        // Type 1 maps to the first pay label and any other code to the second,
                        // matching how addAccountMessage converts the label back.
                        if (biz_payment_type == 1) {
                            PayType.setText("支付宝");
                        } else {
                            PayType.setText("银行卡");

                        }
                        et_detailAddress.setText("" + biz_address);
                        message_name.setText("" + biz_name);
                        city.setText("" + biz_city_name);
                        message_phone.setText("" + biz_phone);
                        if (!TextUtil.isEmpty(biz_license)) {
                            Glide.with(context).load(biz_license).into(mImageView);
                            // downloadImg sets the path once the file is complete. This lets the
                            // "licence and photo required" check pass in edit mode without picking
                            // the images again.
                            downloadImg(biz_license, AppConfig.DEFAULT_SAVE_IMAGE_PATH, "yyzz.jpg");
                        }
                        // Same as the licence image: shown at once and downloaded as headPhoto.jpg
                        // into the same folder so pathH gets set.
                        if (!TextUtil.isEmpty(biz_photo)) {
                            Glide.with(context).load(biz_photo).into(headImg);
                            downloadImg(biz_photo, AppConfig.DEFAULT_SAVE_IMAGE_PATH, "headPhoto.jpg");

                        }
                    } else {
                        ToastUtil.showTextToast("服务器开小差啦!");
                    }
                } else {
                    ToastUtil.showTextToast(sellerMessageBean.getMsg());
                }
            }

            @Override
            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                super.onAfter(o, e);
                hideLoadingView();
            }
        };
        try {
            String userId = AppConfig.getAppConfig().get(AppUserKey.USER_ID);

            AppContext.getApi().getMessage(userId, messageCallback);
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves the file at url into path under name, then stores its local path in pathL or pathH
     * depending on which of the two fixed names was given; a null url starts nothing.
     */
    private void downloadImg(String url, String path, String name) {
        if (url != null) {
            AppContext.getApi().downloadImg(url, new FileCallback(path, name) {

                @Override
                public void onSuccess(File file, Call call, Response response) {
                    // An image picked meanwhile is kept.
                    if (name.equals("yyzz.jpg") && pathL == null) {
                        pathL = file.getPath();
                    } else if (name.equals("headPhoto.jpg") && pathH == null) {
                        pathH = file.getPath();
                    }
                }

            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only handled for the picker's result code, and its EXTRA_RESULT_ITEMS is the key
        // the list is read from. Request code 0 is the licence image and 1 is the head photo,
        // matching onClick.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 0) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only licence picks are added to selImageList, and it is appended to on every
                // pick without being cleared.
                selImageList.addAll(images);
                // The picker runs in single-select mode (see initImagePicker), so the first item
                // is the chosen image.
                ImageItem imageItem = images.get(0);
                pathL = imageItem.path;
                Glide.with(getApplication()).load(new File(pathL)).into(mImageView);
            } else if (data != null && requestCode == 1) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ImageItem imageItem = images.get(0);
                pathH = imageItem.path;
                Glide.with(getApplication()).load(new File(pathH)).into(headImg);
            } else {
                // Reached when the picker returns without data, or with a request code other than
                // 0 or 1.
                ToastUtil.showTextToast("没有数据");
            }
        }
    }

    //拍照相关
    public void initImagePicker(boolean crop) {
        // ImagePicker is a shared instance, so these settings also apply to every later picker
        // launch that does not change them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new SettingActivity.GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(crop);                           //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // One image per pick, cropped to an 800 by 800 pixel rectangle and saved as that
        // rectangle.
        imagePicker.setMultiMode(false);
        int width = 800;
        int height = 800;
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(width);                     //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(height);                 //裁剪框的高度，单位像素
    }

    //设置地址的位置
    private void setSpinnerData() {
        address = getIntent().getStringExtra("address");
        allAddress = getIntent().getStringExtra("allAddress");
        // The split runs only when both extras are non-empty; otherwise allSpinList stays null.
        if (address != null && !address.equals("") && allAddress != null && !allAddress.equals("")) {
            allSpinList = address.split(" ");
        }

        //适配器
        provinceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        // Relies on initDatas having filled allProv, which is why initData calls this after it.
        for (int i = 0; i < allProv.length; i++) {
            if (address != null && !address.equals("") && allAddress != null && !allAddress.equals("") && allSpinList.length > 0 && allSpinList[0].equals(allProv[i])) {
            }
            provinceAdapter.add(allProv[i]);
        }
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setListener();
    }

    private void setListener() {
    }

    private void updateCityAndArea(Object proc, Object city, Object area) {
        String[] cities = cityMap.get(proc);
        cityAdapter.clear();
        for (int i = 0; i < cities.length; i++) {
            if (city != null && city.toString().equals(cities[i])) {
            }
            cityAdapter.add(cities[i]);
        }
        cityAdapter.notifyDataSetChanged();
        if (city == null) {
            updateArea(cities[0], null);
        } else
            updateArea(city, area);
    }

    private void updateArea(Object city, Object myArea) {
        boolean isArea = false;
        String[] area = areaMap.get(city);
        if (area != null) {
            for (int i = 0; i < area.length; i++) {
                if (myArea != null && myArea.toString().equals(area[i])) {
                    isArea = true;
                }

            }
        }
        if (!isArea && ifSetFirstAddress) {
            if (address != null && !address.equals("") && allAddress != null && !allAddress.equals("") && allSpinList.length == 3) {
                et_detailAddress.setText(allSpinList[2]);
                ifSetFirstAddress = false;
            }
        }

    }

    private void initDatas() {
        try {
            // Expected shape: "citylist" holds provinces with name "p" and city list "c"; each
            // city has name "n" and area list "a"; each area has name "s".
            JSONArray jsonArray = jsonObject.getJSONArray("citylist");
            allProv = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonP = jsonArray.getJSONObject(i);// 每个省的json对象
                String provStr = jsonP.getString("p");// 省名字
                allProv[i] = provStr;
                JSONArray jsonCity;
                // A province without "c" keeps its name in allProv but gets no cityMap entry.
                try {
                    jsonCity = jsonP.getJSONArray("c");
                } catch (Exception e1) {
                    continue;
                }
                String[] allCity = new String[jsonCity.length()];
                for (int j = 0; j < jsonCity.length(); j++) {
                    JSONObject jsonCy = jsonCity.getJSONObject(j);
                    String cityStr = jsonCy.getString("n");// 市区名字
                    allCity[j] = cityStr;
                    JSONArray jsonArea;
                    // A city without "a" keeps its name in allCity but gets no areaMap entry.
                    try {
                        jsonArea = jsonCy.getJSONArray("a");
                    } catch (Exception e1) {
                        continue;
                    }
                    String[] allArea = new String[jsonArea.length()];
                    for (int k = 0; k < jsonArea.length(); k++) {
                        JSONObject jsonAa = jsonArea.getJSONObject(k);
                        String areaStr = jsonAa.getString("s");
                        allArea[k] = areaStr;// 区域名字
                    }
                    areaMap.put(cityStr, allArea);
                }
                cityMap.put(provStr, allCity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parsed tree is dropped once the maps are built, so the asset would have to be read
        // again before this method could run a second time.
        jsonObject = null;
    }

    private void initJsonData() {
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("city.json");
            int len = -1;
            // The buffer is sized from available(), and the loop appends each chunk that read
            // returns until it reports -1 at end of stream.
            byte[] buf = new byte[is.available()];
            while ((len = is.read(buf)) != -1) {
                sb.append(new String(buf, 0, len));
            }
            is.close();
            // Kept in the field so initDatas, called next, can walk it.
            jsonObject = new JSONObject(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClick() {
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //账号信息
                addAccountMessage();
            }
        });
    }

    private void addAccountMessage() {

        String detailAdrress = et_detailAddress.getText().toString();
        String cityName = city.getText().toString();
        String  name = message_name.getText().toString();
        String accountNumber = account_number.getText().toString();
        String accountMessage = account_message.getText().toString();
        String phone = message_phone.getText().toString();
        String pay = PayType.getText().toString();



        // The payment type is taken from the label (1 Alipay, otherwise 2) in both modes. In edit
        // mode validation happens in updateMessage.
        biz_payment_type = pay.equals("支付宝") ? 1 : 2;
        // Edit mode sends everything to updateMessage, which runs its own checks, including the
        // payment id loaded by getMessage.
        if (tag.equals("1")) {
            if (PayType.getText().toString().trim().equals("支付宝")) {
                biz_payment_type = 1;
            } else {
                biz_payment_type = 2;

            }
            updateMessage(name,cityName, detailAdrress, phone, biz_payment_type, biz_payment_id, accountNumber, accountMessage);
        } else {
            // Create-mode checks run in a fixed order, and only the first one that fails is
            // reported: name, address, both images, account number (its message follows the
            // label), account info, and then a phone check through StringUtils.isMobile.
            if (TextUtil.isEmpty(name)) {
                ToastUtil.showTextToast("请输入商家名称");
            } else if (TextUtil.isEmpty(detailAdrress)) {
                ToastUtil.showTextToast("请输入详细地址");
            } else if ((pathL == null || pathH == null)) {
                ToastUtil.showTextToast("请上传营业执照和头像");
            } else if (pay.equals("支付宝") && accountNumber.isEmpty()) {
                ToastUtil.showTextToast("请输入支付宝账号");
            } else if (pay.equals("银行卡") && accountNumber.isEmpty()) {
                ToastUtil.showTextToast("请输入银行卡账号");
            } else if (accountMessage.isEmpty()) {
                ToastUtil.showTextToast("请输入账号信息");
            } else if (!StringUtils.isMobile(phone)) {
                ToastUtil.showTextToast("无效的手机号码");
            } else {

                // On status 200 MainActivity is started and this screen finished, so back does not
                // return to the form; any other status shows the identifier from the result.
                DialogCallback messageCallback = new DialogCallback(this, MessageBean.class) {

                    @Override
                    public void onSuccess(Object object, Call call, Response response) {
                        MessageBean messageBean = (MessageBean) object;
                        if (200 == messageBean.getStatus()) {
                            //进入主页面
                            Intent intent = new Intent(MessageActivity.this, MainActivity.class);
                            startAnimationActivity(intent);
                            finishAnimationActivity();

                        } else {
                            ToastUtil.showTextToast(messageBean.getResult().getIdentifier());
                        }
                    }

                };
                try {
                    String basicId = AppConfig.getAppConfig().get(AppUserKey.USER_ID);

                    // The local paths of both images go with the text fields, so files picked or
                    // downloaded earlier are what gets sent.
                    AppContext.getApi().addAccountMessage(basicId, name, cityName,detailAdrress, phone, pathL, pathH, biz_payment_type, accountNumber, accountMessage, messageCallback);
                } catch (BaseException e) {
                    e.printStackTrace();
                }

            }

        }


    }

    /**
     * Applies the same checks in the same order as create mode, but tells the account types apart
     * by the numeric payType: 1 gets the first account message and any other value the bank card
     * one.
     */
    private void updateMessage(String name, String cityName,String detailAdrress, String phone, int payType, int biz_payment_id, String accountNumber, String accountMessage) {
        if (TextUtil.isEmpty(name)) {
            ToastUtil.showTextToast("请输入商家名称");
        } else if (TextUtil.isEmpty(detailAdrress)) {
            ToastUtil.showTextToast("请输入详细地址");
        } else if ((pathL == null || pathH == null)) {
            ToastUtil.showTextToast("请上传营业执照和头像");
        } else if (payType == 1 && accountNumber.isEmpty()) {
            ToastUtil.showTextToast("请输入支付宝账号");
        } else if (payType != 1 && accountNumber.isEmpty()) {
            ToastUtil.showTextToast("请输入银行卡账号");
        } else if (accountMessage.isEmpty()) {
            ToastUtil.showTextToast("请输入账号信息");
        } else if (!StringUtils.isMobile(phone)) {
            ToastUtil.showTextToast("无效的手机号码");
        } else {

            DialogCallback messageCallback = new DialogCallback(this, UpdateMessageBean.class) {

                @Override
                public void onSuccess(Object object, Call call, Response response) {
                    UpdateMessageBean updateMessageBean = (UpdateMessageBean) object;
                    // On success a toast is shown and the screen is finished, returning to
                    // whatever opened it.
                    if (200 == updateMessageBean.getStatus()) {
                        updateMessageBean.getResult().getIdentifier();

                        ToastUtil.showTextToast("修改信息成功!");

                        finishAnimationActivity();

                    } else {
                        ToastUtil.showTextToast("" + updateMessageBean.getMsg());
                    }
                }

            };
            try {
                String basicId = AppConfig.getAppConfig().get(AppUserKey.USER_ID);

                // Written by getMessage when the saved record loaded; it identifies the record
                // being edited.
                String info_id = AppConfig.getAppConfig().get(AppUserKey.INFO_ID);

                // Sends the same fields as the create call plus info_id and the payment id, so the
                // server can update the existing entries.
                AppContext.getApi().updateAccountMessage(info_id, basicId, name, cityName,detailAdrress, phone, pathL, pathH, payType, biz_payment_id, accountNumber, accountMessage, messageCallback);
            } catch (BaseException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Also receives the title bar back button, since bindEventListener passes this activity as its
     * listener; that view is handled by the default branch.
     */
    @OnClick({R.id.cardmessage, R.id.yyzz, R.id.headicon, R.id.headImg})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The licence views request code 0 and the head photo views request code 1, the codes
            // onActivityResult uses to route the chosen image.
            case R.id.cardmessage:
            case R.id.yyzz:
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.headicon:
            case R.id.headImg:
                Intent headIntent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(headIntent, 1);
                break;

            default:
                // Going back in create mode opens LoginActivity before finishing; in edit mode it
                // only finishes.
                if (tag.equals("0")) {
                    startAnimationActivity(new Intent(mContext, LoginActivity.class));
                }
                finishAnimationActivity();
                break;
        }
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void bindEventListener() {
        getBaseTitleBar().setCenterTitle("商家信息");
        // Registering this activity as the back button listener sends back presses on the title
        // bar to onClick.
        getBaseTitleBar().setLeftBackButton("", this);
    }

    @Override
    protected Class<MessageDelegate> getDelegateClass() {
        return MessageDelegate.class;
    }


}
