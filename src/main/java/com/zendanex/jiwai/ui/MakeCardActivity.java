/*
 * Builds an editable greeting card from a TemplateModel passed in the launching Intent and lets
 * the user restyle its text, replace its photo and share the result. initImageData turns each
 * ViewModel into a TextView or ImageView, places it by width and margin scales inside
 * image_relativelayout, and keeps references to the text, image and camera views in fields that
 * later handlers read. Three bottom buttons share one ButtomAdapter across three horizontal lists,
 * and item clicks change the text's size, color or typeface. A typeface pick downloads a font file
 * for the current text through MyAsyncTask, and its onDownSuccess callback is passed on to the
 * handler. Photo replacement goes camera or album, then crop, then loads the crop into the camera
 * view, and sharing draws the card to a PNG whose path the share popup reads.
 */
package com.zendanex.jiwai.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zendanex.jiwai.Constants;
import com.zendanex.jiwai.MyApplication;
import com.zendanex.jiwai.R;
import com.zendanex.jiwai.adapter.ButtomAdapter;
import com.zendanex.jiwai.http.MyAsyncTask;
import com.zendanex.jiwai.listener.OnDownListener;
import com.zendanex.jiwai.model.TemplateModel;
import com.zendanex.jiwai.model.ViewModel;
import com.zendanex.jiwai.util.BitmapUtil;
import com.zendanex.jiwai.util.DialogUtil;
import com.zendanex.jiwai.util.FileUtil;
import com.zendanex.jiwai.util.ForwardUtil;
import com.zendanex.jiwai.util.MD5Generate;
import com.zendanex.jiwai.util.NetworkUtils;
import com.zendanex.jiwai.util.PixelUtil;
import com.zendanex.jiwai.util.PopupWindowUtil;
import com.zendanex.jiwai.util.UmengUtils;
import com.zendanex.jiwai.widget.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 制作贺卡界面
 */
public class MakeCardActivity extends BaseActivity implements OnDownListener {
    /**
     * Used both as the request code for EditTextActivity and as the result code that
     * onActivityResult matches; the 301 to 303 request codes differ from it, so the branches there
     * never overlap.
     */
    public static final int EDITTEXT_RESOULT_CODE = 300;
    public static final int RESULT_PICTURE_BY_CAMERA = 301;
    public static final int RESULT_PICTURE_BY_ALBUM = 302;
    public static final int RESULT_ZOOM_IMAGE = 303;
    /**
     * Message what value sent by onDownSuccess and matched in handler.handleMessage.
     */
    private final int FONTSUCCESS_HANDLERID = 200;
    /**
     * Font identifiers sent as the enName query parameter; index-aligned with font_type_icon, so
     * both arrays must keep the same ten entries in the same order.
     */
    private final String[] font_name = {"hksnzt", "jfwwt", "snzy", "llt", "mnyytj",
            "hyxkj", "hysgzt", "xbtn", "hytjtj", "xmzt"};
    /**
     * Preview icons for the font list; entry i shows font_name[i], and currentFontType indexes
     * both arrays.
     */
    private final int[] font_type_icon = {R.drawable.hksnzt01, R.drawable.jfwwt01, R.drawable.snzy01, R.drawable.llt01, R.drawable.mnyytj01,
            R.drawable.hyxkj01, R.drawable.hysgzt01, R.drawable.xbtn01, R.drawable.hytjtj01, R.drawable.xmzt01};
    /**
     * Text sizes in sp offered by the size list; the list position is the index, e.g. position 3
     * gives 18.
     */
    private final int[] font_text_size = {12, 14, 16, 18, 22, 24, 26, 28, 32};
    /**
     * Hex colors for the color list, parsed with Color.parseColor when picked, so each entry must
     * stay in #RRGGBB form.
     */
    private String[] font_color = {"#000000", "#FFFFFF", "#BCF3F0", "#77D1CC", "#296FCB",
            "#092E69", "#F31728", "#BE211A", "#FF5200", "#FFBD9B", "#FFFDDB", "#FCEF94",
            "#FFD700", "#E2AD23", "#989816", "#706F01", "#17E6F3"};
    public int screenWidth;//当前屏幕宽度
    private LinearLayout title_layout;//标题bar的linearlayout
    private ImageView title_left_imageview;//标题左边的imageview
    private ImageView title_right_imageview;//标题右边的imageview
    private TextView title_textview;//标题
    private Button fontsize_button;//字体大小button
    private Button fontcolor_button;//字体颜色button
    private Button fonttype_button;//字体样式button
    private RelativeLayout image_relativelayout;//贺卡内容区
    private HorizontalListView buttom_fontsize_horizontallistview;//底部栏 字体大小的建议栏
    private HorizontalListView buttom_fontcolor_horizontallistview;//底部栏 字体颜色的建议栏
    private HorizontalListView buttom_fonttype_horizontallistview;//底部栏 字体样式的建议栏
    private LinearLayout listview_linearlayout;//底部栏 三个建议栏的父容器布局
    private Activity instance;//本Activity对象
    /**
     * Each of the three current fields holds the list position last picked, or -1 before any pick;
     * it is handed to buttomAdapter.setCurrent when its list is reopened and indexes the matching
     * array.
     */
    private int currentFontSize = -1;//当前字体大小
    private int currentFontColor = -1;//当前字体颜色
    private int currentFontType = -1;//当前字体样式

    /**
     * 是否显示底部三个button对应的拓展栏
     * -1表示没有显示
     * 0表示显示fontsize_button的拓展栏
     * 1表示显示fontcolor_button的拓展栏
     * 2表示显示fonttype_button的拓展栏
     */
    public int showButtomType = -1;

    /**
     * One adapter instance serves all three lists, and opening a list reloads its data, so only
     * the visible list shows current content.
     */
    private ButtomAdapter buttomAdapter;//底部栏下面三个button对应的拓扑栏的adapter
    private TemplateModel templateModel;//模板对象
    private List<ViewModel> viewModels;//模板中所有viewModel对象的集合
    private TextView main_textview;//可输入文字的textview
    private ImageView mainImageView; //贺卡中的imageview
    private View camera_bgview;//相机旁的没有的部分 背景view
    private ImageView cameraImageview;//贺卡中的可以选择图片的imageview
    private ImageView cameraimage;//贺卡中相机标志的imageview
    /**
     * Written when the share button renders the card and read by every branch of
     * forwardOnClickListener.
     */
    private String forwardImagePath;//分享到其它平台需要的本地路径
    private String[] textarray;//传入的文字数组
    /**
     * Crop aspect ratio and output size come from the template's camera entry; the defaults of 1
     * remain when no camera entry exists.
     */
    private int cutImagescale_x = 1; //剪切图片对应的 x方向的比例
    private int cutImageScale_y = 1;//剪切图片对应的 y方向的比例
    private float cutImageWidth;//剪切图片对应的宽度
    private float cutImageHeight;//剪切图片对应的高度
    /**
     * Set once a cropped photo has been loaded, and passed to BitmapUtil.creatForwardImage when
     * the card is rendered for sharing.
     */
    private boolean isCamera = false;//判断贺卡中可编辑的图片是否被替换过

    /**
     * 标题左边和右边按钮的点击事件
     * 底部字体大小，字体颜色，字体类型按钮的点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            //字体大小
            if (view == fontsize_button) {
                // clearViewState always leaves listview_linearlayout visible, so the following
                // test depends on showButtomType alone: tapping the open button again hides the
                // bar, and tapping another one switches lists.
                clearViewState();
                if (listview_linearlayout.getVisibility() == View.VISIBLE && showButtomType == 0) {
                    listview_linearlayout.setVisibility(View.GONE);
                    showButtomType = -1;
                } else {//显示 fontsize拓展栏
                    showButtomType = 0;
                    fontsize_button.setSelected(true);
                    buttom_fontsize_horizontallistview.setVisibility(View.VISIBLE);
                    // The second argument to setData or setColorData equals the showButtomType
                    // value for that list: 0 here, 1 for colors and 2 for fonts.
                    buttomAdapter.setData(font_text_size, 0);
                    buttomAdapter.setCurrent(currentFontSize);
                }
            } else if (view == fontcolor_button) {//字体颜色
                clearViewState();
                if (listview_linearlayout.getVisibility() == View.VISIBLE && showButtomType == 1) {
                    listview_linearlayout.setVisibility(View.GONE);
                    showButtomType = -1;
                } else {
                    //显示 fontcolor拓展栏
                    showButtomType = 1;
                    fontcolor_button.setSelected(true);
                    buttom_fontcolor_horizontallistview.setVisibility(View.VISIBLE);
                    buttomAdapter.setColorData(font_color, 1);
                    buttomAdapter.setCurrent(currentFontColor);
                }
            } else if (view == fonttype_button) {
                clearViewState();
                if (listview_linearlayout.getVisibility() == View.VISIBLE && showButtomType == 2) {
                    listview_linearlayout.setVisibility(View.GONE);
                    showButtomType = -1;
                } else {
                    //显示 fonttype拓展栏
                    showButtomType = 2;
                    fonttype_button.setSelected(true);
                    buttom_fonttype_horizontallistview.setVisibility(View.VISIBLE);
                    buttomAdapter.setData(font_type_icon, 2);
                    buttomAdapter.setCurrent(currentFontType);
                }
            } else if (view == title_left_imageview) {
                clearViewState();
                listview_linearlayout.setVisibility(View.GONE);
                instance.finish();
            } else if (view == title_right_imageview) {//点击分享图片按钮
                // Sharing needs external storage because the rendered card is written to a file
                // under Constants.FORWARDIMAGE.
                if (!FileUtil.isExistSDCard()) {
                    Toast.makeText(instance, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabling the button while the card renders stops repeated taps from starting a
                // second render; it is enabled again after the popup is shown.
                title_right_imageview.setClickable(false);
                clearViewState();
                listview_linearlayout.setVisibility(View.GONE);
                main_textview.setBackgroundColor(android.R.color.transparent);
                try {
                    // Draws the card from its image, text and photo views; isCamera tells the
                    // renderer whether the photo slot holds a user crop.
                    Bitmap bitmap = BitmapUtil.creatForwardImage(
                            instance, cameraImageview, isCamera, mainImageView, main_textview);
                    // A millisecond timestamp gives each share its own file name, so earlier
                    // shares are not overwritten.
                    forwardImagePath = Constants.FORWARDIMAGE + System.currentTimeMillis() + ".png";
                    FileOutputStream fileoutputStream = new FileOutputStream(new File(forwardImagePath));
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputStream);
                    fileoutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The popup's buttons are routed to forwardOnClickListener, which reads the
                // forwardImagePath set above.
                PopupWindowUtil.showPopwindow(instance, title_layout, forwardOnClickListener);//显示分享平台窗口
                title_right_imageview.setClickable(true);//恢复点击事件
            }
        }
    };
    /**
     * 分享图片到各大平台按钮的点击事件
     */
    private View.OnClickListener forwardOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The popup is closed before any platform call is made.
            PopupWindowUtil.dismiss();//关闭分享图片窗口
            switch (view.getId()) {
                case R.id.weixin_imagebutton:
                    // MyApplication.weixinType records the same flag that is passed to
                    // shareToWeixin: false for weixin_imagebutton and true for
                    // weixingroup_imagebutton. Each platform branch then reports the template's
                    // image path through UmengUtils.shareTemplate, and unknown ids do nothing.
                    MyApplication.weixinType = false;
                    ForwardUtil.shareToWeixin(instance, false, forwardImagePath);
                    UmengUtils.shareTemplate(instance, templateModel.getImagePath());
                    break;
                case R.id.weixingroup_imagebutton:
                    MyApplication.weixinType = true;
                    ForwardUtil.shareToWeixin(instance, true, forwardImagePath);
                    UmengUtils.shareTemplate(instance, templateModel.getImagePath());
                    break;
                case R.id.qq_imagebutton:
                    ForwardUtil.forwardQQ(instance, forwardImagePath);
                    UmengUtils.shareTemplate(instance, templateModel.getImagePath());
                    break;
                case R.id.qzone_imagebutton:
                    ForwardUtil.forwardQZone(instance, forwardImagePath);
                    UmengUtils.shareTemplate(instance, templateModel.getImagePath());
                    break;
                case R.id.sina_imagebutton:
                    ForwardUtil.forwardSina(instance, forwardImagePath);
                    UmengUtils.shareTemplate(instance, templateModel.getImagePath());
                    break;
                case R.id.other_imagebutton:
                    ForwardUtil.forwardOther(instance, forwardImagePath);
                    UmengUtils.shareTemplate(instance, templateModel.getImagePath());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makecard);
        instance = this;

        // 获得宽度
        screenWidth = PixelUtil.getScreenWidth(instance);

        // initView must run before initData, because initImageData adds views to
        // image_relativelayout, which is found there; it also relies on the screenWidth set just
        // above.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 初始化
     */
    private void initView() {
        title_layout = (LinearLayout) findViewById(R.id.title_layout);
        title_left_imageview = (ImageView) findViewById(R.id.title_left_imageview);
        title_right_imageview = (ImageView) findViewById(R.id.title_right_imageview);
        title_textview = (TextView) findViewById(R.id.title_textview);
        fontsize_button = (Button) findViewById(R.id.fontsize_button);
        fontcolor_button = (Button) findViewById(R.id.fontcolor_button);
        fonttype_button = (Button) findViewById(R.id.fonttype_button);
        image_relativelayout = (RelativeLayout) findViewById(R.id.image_relativelayout);
        buttom_fontsize_horizontallistview = (HorizontalListView) findViewById(R.id.buttom_fontsize_horizontallistview);
        buttom_fontcolor_horizontallistview = (HorizontalListView) findViewById(R.id.buttom_fontcolor_horizontallistview);
        buttom_fonttype_horizontallistview = (HorizontalListView) findViewById(R.id.buttom_fonttype_horizontallistview);
        listview_linearlayout = (LinearLayout) findViewById(R.id.listview_linearlayout);
        title_textview.setText(R.string.makecard_title_text);
        title_right_imageview.setImageResource(R.drawable.title_forward_selector);
        // Touches on the title bar and the card area dismiss the bottom bar through
        // onTouchListener.
        title_layout.setOnTouchListener(onTouchListener);
        image_relativelayout.setOnTouchListener(onTouchListener);

        title_left_imageview.setVisibility(View.VISIBLE);
        title_right_imageview.setVisibility(View.VISIBLE);
        title_left_imageview.setOnClickListener(clickListener);
        title_right_imageview.setOnClickListener(clickListener);
        fontsize_button.setOnClickListener(clickListener);
        fontcolor_button.setOnClickListener(clickListener);
        fonttype_button.setOnClickListener(clickListener);

        // Each list has its own item listener, which treats the clicked position as an index into
        // its own array.
        buttom_fontsize_horizontallistview.setOnItemClickListener(fontSizeItemClickListener);
        buttom_fontcolor_horizontallistview.setOnItemClickListener(fontColorItemClickListener);
        buttom_fonttype_horizontallistview.setOnItemClickListener(fontTypeItemClickListener);
    }

    /**
     * 初始化
     */
    private void initData() {
        buttomAdapter = new ButtomAdapter(instance);
        buttom_fontsize_horizontallistview.setAdapter(buttomAdapter);
        buttom_fontcolor_horizontallistview.setAdapter(buttomAdapter);
        buttom_fonttype_horizontallistview.setAdapter(buttomAdapter);

        Intent intent = getIntent();
        // The launching Intent must carry a serializable TemplateModel under "template", or the
        // getViewModelList call below throws a NullPointerException. A missing "textarray" leaves
        // textarray null, and that value is passed on as is to EditTextActivity.
        templateModel = (TemplateModel) intent.getSerializableExtra("template");
        textarray = intent.getStringArrayExtra("textarray");
        viewModels = templateModel.getViewModelList();
        initImageData();
    }

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Any touch collapses the bar and resets showButtomType, so the next button tap opens
            // its list instead of closing it. Returning false leaves the event to the view's
            // normal handling.
            clearViewState();
            showButtomType = -1;
            listview_linearlayout.setVisibility(View.GONE);
            return false;
        }
    };
    private AdapterView.OnItemClickListener fontSizeItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position is the index into font_text_size, e.g. position 0 sets 12 sp; the chosen
            // value is also reported through UmengUtils.clickFontSize as a string.
            currentFontSize = position;

            buttomAdapter.setCurrent(currentFontSize);

            int fontsize = font_text_size[currentFontSize];
            main_textview.setTextSize(fontsize);
            UmengUtils.clickFontSize(instance, String.valueOf(fontsize));
        }
    };
    private AdapterView.OnItemClickListener fontColorItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position indexes font_color, e.g. position 6 parses "#F31728" and applies it
            // immediately; colors need no download.
            currentFontColor = position;

            buttomAdapter.setCurrent(currentFontColor);

            main_textview.setTextColor(Color.parseColor(font_color[currentFontColor]));
            UmengUtils.clickFontColor(instance, font_color[currentFontColor]);
        }
    };
    private AdapterView.OnItemClickListener fontTypeItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Unlike size and color, a font pick is not applied here: chageFont requests a font
            // file for the current text, and handler sets the typeface later.
            currentFontType = position;

            buttomAdapter.setCurrent(currentFontType);
            UmengUtils.clickFontType(instance, font_name[currentFontType]);
            chageFont();
        }
    };

    /**
     * 清除底部拓展栏的状态
     */
    private void clearViewState() {
        // Resets all three buttons and lists, then shows the container open but empty; callers
        // either show one list or hide the container right after.
        fontsize_button.setSelected(false);
        fontcolor_button.setSelected(false);
        fonttype_button.setSelected(false);

        buttom_fontsize_horizontallistview.setVisibility(View.GONE);
        buttom_fontcolor_horizontallistview.setVisibility(View.GONE);
        buttom_fonttype_horizontallistview.setVisibility(View.GONE);

        listview_linearlayout.setVisibility(View.VISIBLE);
    }

    /**
     * 根据模板创建贺卡中的控件
     */
    private void initImageData() {
        // 获得所要绘制图片的宽高
        int width_image = screenWidth - PixelUtil.dip2px(instance, 20);
        // Card height follows from the width by a fixed ratio; e.g. a width_image of 700 px gives
        // 700 / 0.7719... ≈ 906.8, which is truncated to 906.
        int height_image = (int) (width_image / 0.7719298245614035);
        // Views are added in list order, so later entries are drawn above earlier ones, and a
        // repeated type overwrites the field that held the earlier view.
        for (int i = 0; i < viewModels.size(); i++) {
            ViewModel viewModel = viewModels.get(i);
            String viewType = viewModel.getViewType();
            float width_scale = viewModel.getWidthScale();
            float height_scale = viewModel.getHeightScale();
            float margin_widthScale = viewModel.getMargin_widthScale();
            float margin_heightScale = viewModel.getMargin_heightScale();
            // Size and margins are fractions of the card: with width_image 700, a width_scale of
            // 0.5 and a margin_widthScale of 0.1 give a 350 px wide view 70 px from the left edge.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    (int) (width_image * width_scale), (int) (height_image * height_scale));
            layoutParams.leftMargin = (int) (width_image * margin_widthScale);
            layoutParams.topMargin = (int) (height_image * margin_heightScale);
            // Only the types text, image, camera and camerabutton create views; any other viewType
            // is skipped.
            if ("text".equals(viewType)) {
                main_textview = new TextView(instance);
                main_textview.setText(viewModel.getDefaultText());

                String gravity = viewModel.getGravity();
                // Only "center" and "top" change gravity; any other value keeps the TextView
                // default.
                if ("center".equals(gravity)) {
                    main_textview.setGravity(Gravity.CENTER);
                } else if ("top".equals(gravity)) {
                    main_textview.setGravity(Gravity.TOP);
                }

                main_textview.setBackgroundResource(R.drawable.text_bg);
                main_textview.setOnClickListener(viewOnClickListener);
                // setTextSize(float) takes scaled pixels, so the text starts at 14 sp, the same
                // unit the size list uses.
                main_textview.setTextSize(14f);
                // The template's text color must be a string that Color.parseColor accepts, or
                // building the card throws.
                main_textview.setTextColor(Color.parseColor(viewModel.getTextcolor()));
                image_relativelayout.addView(main_textview, layoutParams);
                main_textview.setTag(viewModel);
            } else if ("image".equals(viewType)) {
                mainImageView = new ImageView(instance);

                Drawable drawable = null;
                try {
                    // Template images are read from the APK assets; on failure the exception is
                    // printed and the view keeps a null drawable.
                    InputStream inputStream = instance.getAssets().open(viewModel.getImagePath());
                    drawable = Drawable.createFromStream(inputStream, null);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mainImageView.setImageDrawable(drawable);
                image_relativelayout.addView(mainImageView, layoutParams);
                mainImageView.setTag(viewModel);
            } else if ("camera".equals(viewType)) {
                cameraImageview = new ImageView(instance);
                cutImagescale_x = viewModel.getScale_x();
                cutImageScale_y = viewModel.getScale_y();
                // The crop size is the template's width and height scale applied to the constants
                // 440 and 570, e.g. a width scale of 0.5 gives a crop width of 220.
                cutImageWidth = 440f * viewModel.getWidthScale();
                cutImageHeight = 570f * viewModel.getHeightScale();
                Drawable drawable = null;
                String filePath = viewModel.getImagePath();
                try {
                    InputStream inputStream = instance.getAssets().open(filePath);
                    drawable = Drawable.createFromStream(inputStream, null);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cameraImageview.setTag(viewModel);
                cameraImageview.setImageDrawable(drawable);
                cameraImageview.setOnClickListener(viewOnClickListener);
                image_relativelayout.addView(cameraImageview, layoutParams);

                // An overlay with the same layout params sits on top of the photo slot and sends
                // its taps to the same click listener.
                camera_bgview = new View(instance);
                camera_bgview.setBackgroundResource(R.drawable.camrea_bg);
                image_relativelayout.addView(camera_bgview, layoutParams);
                camera_bgview.setOnClickListener(viewOnClickListener);
            } else if ("camerabutton".equals(viewType)) {
                cameraimage = new ImageView(instance);

                String path = viewModel.getImagePath();
                // "camera_dark" swaps the icon and removes the overlay; this relies on a camera
                // entry earlier in the list having set camera_bgview.
                if ("camera".equals(path)) {
                    cameraimage.setImageResource(R.drawable.camrea);
                } else if ("camera_dark".equals(path)) {
                    cameraimage.setImageResource(R.drawable.camera_dark_bg);
                    image_relativelayout.removeView(camera_bgview);
                }
                cameraimage.setOnClickListener(viewOnClickListener);
                image_relativelayout.addView(cameraimage, layoutParams);
            }
        }
    }

    /**
     * 贺卡中的图片和文字的点击事件
     */
    private View.OnClickListener viewOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Text taps open EditTextActivity with the current text, and its result comes back
            // through onActivityResult under EDITTEXT_RESOULT_CODE.
            if (main_textview != null && v == main_textview) {//点击文字
                Intent intent = new Intent(instance, EditTextActivity.class);
                // Suggested texts are passed only when the template image path does not contain
                // "xinzhi".
                if (!templateModel.getImagePath().contains("xinzhi")) {
                    intent.putExtra("textarray", textarray);
                }
                intent.putExtra("text", main_textview.getText().toString());
                startActivityForResult(intent, EDITTEXT_RESOULT_CODE);
            } else if ((cameraImageview != null && v == cameraImageview) || (camera_bgview == v) || (cameraimage == v)) {
                //点击相机
                DialogUtil.showDialog(instance, R.string.camera, R.string.local_file, imageClickListener);
            }
        }
    };
    /**
     * 上传图片对话框三个按钮的点击事件
     */
    private View.OnClickListener imageClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The first dialog button starts the camera, the second starts the album picker,
                // and the third only closes the dialog; in the first two cases the dialog is
                // closed after the intent is started.
                case R.id.dialog_buttom1:
                    choiceFromCamera();
                    DialogUtil.dismiss();
                    break;
                case R.id.dialog_buttom2:
                    choiceFromAlbum();
                    DialogUtil.dismiss();
                    break;
                case R.id.dialog_buttom3:
                    DialogUtil.dismiss();
                    break;
            }
        }
    };
    /**
     * Created on the main thread while the activity is constructed, so its messages, and the
     * typeface change, run on the UI thread whichever thread calls onDownSuccess.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FONTSUCCESS_HANDLERID) {
                String path = (String) msg.obj;
                File typeFile = new File(path);
                Typeface typeface = Typeface.DEFAULT;
                // A missing downloaded file falls back to Typeface.DEFAULT.
                if (typeFile.exists()) {
                    typeface = Typeface.createFromFile(typeFile);
                }
                main_textview.setTypeface(typeface);
            }
        }
    };

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch tests the result code, not the request code, so EditTextActivity has to
        // finish with result code 300 and put the edited string under "text". It is checked before
        // the RESULT_OK branch, so a 300 result never reaches the picture handling.
        if (resultCode == EDITTEXT_RESOULT_CODE) {
            // The edited text needs a new font request through chageFont, because font files are
            // keyed by the text itself.
            String text = data.getStringExtra("text");
            main_textview.setText(text);
            chageFont();
            main_textview.setBackgroundColor(android.R.color.transparent);
        } else if (resultCode == RESULT_OK) { //操作成功
            // Album and camera results are both cropped into the same file at
            // Constants.CROP_IMAGE_NAME, which the RESULT_ZOOM_IMAGE branch then loads.
            String out = Constants.CROP_IMAGE_NAME;
            if (requestCode == RESULT_PICTURE_BY_ALBUM) {
                // A null Intent or Uri from the picker ends the flow without any message.
                if (data != null) {
                    Uri originalUri = data.getData();
                    if (originalUri != null) {
                        BitmapUtil.startPhotoZoom(instance, originalUri,
                                Uri.fromFile(FileUtil.creatCutImageFile(out)), RESULT_ZOOM_IMAGE,
                                cutImagescale_x, cutImageScale_y, cutImageWidth, cutImageHeight);// 裁剪图片
                    }
                }
            } else if (requestCode == RESULT_PICTURE_BY_CAMERA) {//如果是调用相机拍照时
                // choiceFromCamera told the camera to write to this path through EXTRA_OUTPUT, so
                // the photo is read from here and not from data.
                String cameraPath = Constants.CAMERA_IMAGE_NAME;
                File temp = new File(cameraPath);
                BitmapUtil.startPhotoZoom(instance, Uri.fromFile(temp),
                        Uri.fromFile(FileUtil.creatCutImageFile(out)),
                        RESULT_ZOOM_IMAGE, cutImagescale_x, cutImageScale_y,
                        cutImageWidth, cutImageHeight);// 裁剪图片
            } else if (requestCode == RESULT_ZOOM_IMAGE) {
                try {
                    // Hides the overlay and the camera icon so the cropped photo shows; if any
                    // step throws, the image_toobig message appears and isCamera keeps its value.
                    camera_bgview.setVisibility(View.GONE);
                    cameraimage.setVisibility(View.GONE);
                    cameraImageview.setImageDrawable(Drawable.createFromPath(out));
                    isCamera = true;
                } catch (Exception e) {
                    Toast.makeText(instance, R.string.image_toobig, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 改变字体
     */
    private void chageFont() {
        String changetext = main_textview.getText().toString();
        // Empty text requests nothing and keeps the current typeface.
        if (changetext.length() == 0) {
            return;
        }
        // While no font has been picked (currentFontType -1), the text keeps its default font.
        if (currentFontType != -1) {
            if (!NetworkUtils.isNetworkAvailable(instance)) {
                Toast.makeText(instance, R.string.not_network, Toast.LENGTH_SHORT).show();
                return;
            }
            String fontenName = font_name[currentFontType];
            // The cache file is keyed by font and text hash: font llt with text T yields
            // FONT_CACHE + "llt_" + MD5(T) + ".zip", so each font and text pair maps to its own
            // file.
            String filePath = Constants.FONT_CACHE + fontenName + "_" + MD5Generate.getMD5Pass(changetext) + ".zip";
            String url = null;
            try {
                // The text is URL-encoded as UTF-8 before it is appended, e.g. "a b" becomes
                // "a+b".
                url = Constants.FONT_REQUEST_URL + "?enName=" + fontenName + "&content=" + URLEncoder.encode(changetext, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (NetworkUtils.isNetworkAvailable(instance)) {
                // MyAsyncTask receives the URL and the target path and reports back to this
                // activity through OnDownListener.onDownSuccess.
                new MyAsyncTask(this).execute(url, filePath);
            }
        }
    }

    @Override
    public void onDownSuccess(String resultMessage) {
        // Empty or null results are dropped, and the current typeface stays.
        if (!TextUtils.isEmpty(resultMessage)) {
            handler.sendMessage(handler.obtainMessage(FONTSUCCESS_HANDLERID, resultMessage));
        }
    }

    /**
     * 从照相机获取照片
     */
    private void choiceFromCamera() {
        // The full-size photo is written to external storage, so the capture is refused with a
        // toast when storage is not mounted.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(instance, R.string.no_sdcard, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File temp = new File(Constants.CAMERA_IMAGE_NAME);

        Uri uri = Uri.fromFile(temp);
        // EXTRA_OUTPUT makes the camera app save to CAMERA_IMAGE_NAME, where onActivityResult
        // reads it back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // If no app handles the capture intent, starting it throws and the no_camera message is
        // shown instead.
        try {
            startActivityForResult(intent, RESULT_PICTURE_BY_CAMERA);
        } catch (Exception e) {
            Toast.makeText(instance, R.string.no_camera, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 从相册获取照片
     */
    private void choiceFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The picker is pointed at the external images store and filtered to image types.
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The chosen image's Uri arrives in onActivityResult under RESULT_PICTURE_BY_ALBUM and is
        // then sent on to cropping.
        startActivityForResult(intent, RESULT_PICTURE_BY_ALBUM);
    }
}
