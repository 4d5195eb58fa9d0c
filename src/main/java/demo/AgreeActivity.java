package demo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.suishen.wjshw2.mi.R;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import http.result.CodeDataResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.HttpModel;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreeActivity extends AppCompatActivity implements View.OnClickListener{
    private RelativeLayout backgroundRl;
    boolean isClickDetail = false;
    boolean isEnterGame =false;
    private AgreeActivity app;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);
        app = this;
        initApp();
        Button agreeBtn = findViewById(R.id.agree_btn);
        Button noAgreeBtn = findViewById(R.id.noagree_btn);
        TextView yonghuBtn = findViewById(R.id.btn_yonghu);
        TextView yinsiBtn = findViewById(R.id.btn_yinsi);
        backgroundRl = findViewById(R.id.background);
        backgroundRl.setVisibility(View.GONE);

        yonghuBtn.setOnClickListener(this);
        yinsiBtn.setOnClickListener(this);

        agreeBtn.setOnClickListener(this);
        noAgreeBtn.setOnClickListener(this);
    }

    public void initApp(){
        HttpModel.initApp(getApplicationContext(), new CodeDataResult() {
            @Override
            public void onSuccess(String body) {
                Log.e("555555","initApp "+body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    Constants.closeAdStatus = jsonObject.getString("closeAdStatus");
                    Constants.showNativeInsertNum = jsonObject.getString("showNativeInsertNum");
                    Constants.showInsertNum = jsonObject.getString("showInsertNum");
                    Constants.showQlRewardNum = jsonObject.getString("showQlRewardNum");
                    Constants.updateBannerTime = jsonObject.getString("updateBannerTime");
                    Constants.showBannerClickArea = jsonObject.getString("showBannerClickArea");
                    Constants.clickTemplate = jsonObject.getString("clickTemplate");
                    if (jsonObject.has("showNativeInsertClickArea")){
                        Constants.showNativeInsertClickArea = jsonObject.getString("showNativeInsertClickArea");
                    }
                    Constants.showNativeAnimBtnNum = jsonObject.getString("showNativeAnimBtnNum");
                    if (jsonObject.has("showNativeFalseCloseBtn")) {
                        Constants.showNativeFalseCloseBtn = jsonObject.getString("showNativeFalseCloseBtn");
                    }

                    Constants.isSkipAgree = jsonObject.getString("isSkipAgree");
                    Constants.isSkipLogin = jsonObject.getString("isSkipLogin");

                    SharedPreferences appInit = getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
                    boolean agree = appInit.getBoolean("userAgreementResult", false);
                    if(agree ||  Constants.isSkipAgree.equals("1")){
                        if (!agree){
                            Map<String, Object> maps = new HashMap<>();
                            maps.put("type", "aa1");
                            app.onEventObject("skipagree", maps);
                        }
                        SharedPreferences.Editor edit = appInit.edit();
                        edit.putBoolean("userAgreementResult", true);
                        edit.apply();
                        MiCommplatform.getInstance().onUserAgreed(app);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkAndRequestPermission();
                        } else {
                            jumpMain();
                        }
                    }else{
                        backgroundRl.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("type", "aa1");
                    app.onEventObject("initapp_json_error", maps);
                    e.printStackTrace();
                    showAgreeOrEnter();
                }
            }

            @Override
            public void onError(int code, String msg, Exception error) {
                Log.e("555555","onError "+msg);
                Map<String, Object> maps = new HashMap<>();
                maps.put("type", "aa1");
                app.onEventObject("initapp_error", maps);
                showAgreeOrEnter();
            }
        });
    }

    // Without the config: a user who has agreed goes on, any other sees the agreement panel.
    private void showAgreeOrEnter() {
        if (getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE).getBoolean("userAgreementResult", false)) {
            MiCommplatform.getInstance().onUserAgreed(app);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission();
            } else {
                jumpMain();
            }
        } else {
            backgroundRl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        TextView textTitle = findViewById(R.id.text_title);
        Button noagreeBtn = findViewById(R.id.noagree_btn);
        ScrollView scrollView = findViewById(R.id.scroll_view);
        TextView textContent = findViewById(R.id.text_content);
        TextView textYinsi = findViewById(R.id.text_yinsi);
        TextView btnYonghu = findViewById(R.id.btn_yonghu);
        TextView btnYinsi = findViewById(R.id.btn_yinsi);
        switch (v.getId()){
            case R.id.agree_btn:
                SharedPreferences appInit = getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
                MiCommplatform.getInstance().onUserAgreed(this);
                SharedPreferences.Editor edit = appInit.edit();
                edit.putBoolean("userAgreementResult", true);
                edit.apply();

                Map<String, Object> maps = new HashMap<>();
                maps.put("type", "aa1");
                app.onEventObject("click_agree_btn", maps);
                jumpMain();
                break;
            case R.id.btn_yonghu:

                textYinsi.setVisibility(View.GONE);
                btnYonghu.setVisibility(View.GONE);
                btnYinsi.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                isClickDetail = true;

                Map<String, Object> maps1= new HashMap<>();
                maps1.put("type", "aa1");
                app.onEventObject("click_btn_yonghu", maps1);

                textTitle.setText("用户协议");
                noagreeBtn.setText("返回");
                textContent.setText("第一条 特别提示\n" +
                        "示例游戏用户服务协议（以下简称“本协议”）是示例企业（以下简称“示例”）与用户签署的协议。示例同意按照本协议的规定及其不时发布的操作规则向游戏用户（以下简称“用户”）提供基于互联网的游戏服务(以下称“游戏服务”)，为获得游戏服务，用户须同意本协议的全部条款并按照页面上的提示完成全部的注册程序。用户完成注册流程，账号成功注册即表示用户愿意接受本协议项下的全部条款。本协议条款可由示例适时更新，本协议一旦发生变动，示例将会在示例游戏平台相关的页面上提示修改内容以让用户及时获得更新的协议内容，修改后的服务协议一旦公布即有效代替原来的服务协议。用户可随时查阅最新服务协议。用户在使用示例游戏平台提供的游戏服务之前，应仔细阅读本服务协议，如用户不同意本服务协议及/或对其的修改，请停止使用示例游戏平台提供的服务。如果用户为未满18周岁的自然人，请在法定监护人的陪同下阅读本协议。未成年人行使和履行本协议项下的权利和义务视为已获得了法定监护人的认可。\n" +
                        "\n" +
                        "  第二条 服务内容\n" +
                        "\n" +
                        "  1、示例游戏平台游戏服务的具体内容由示例根据实际情况提供，例如PC终端游戏、移动终端游戏、主机游戏、电视游戏等。发生下列情形之一时，示例有权中断、停止或变更其所提供的服务，对于因此而产生的困扰、不便或损失，示例不承担任何责任：\n" +
                        "\n" +
                        "  （1）定期检查维护，软硬件更新等，即暂停服务，示例将尽快完成维修、维护工作；\n" +
                        "\n" +
                        "  （2）服务器遭到任何形式的破坏，无法正常运作；\n" +
                        "\n" +
                        "  （3）网络线路或其它导致玩家通过Internet连接至游戏服务器的动作发生滞碍等情形；\n" +
                        "\n" +
                        "  （4）自然灾害等不可抗力的因素；\n" +
                        "\n" +
                        "  （5）在紧急情况之下为维护国家安全或其它会员及第三者人身安全时；\n" +
                        "\n" +
                        "  （6）发生突发性软硬件设备与电子通信设备故障时。\n" +
                        "\n" +
                        "  2、示例在提供游戏服务时，可能会对部分游戏服务(包括相关电信增值服务)的用户收取一定的费用。在此情况下，示例会在相关页面上做明确的提示。如用户不同意支付该等费用，则可不接受相关的游戏服务。\n" +
                        "\n" +
                        "  3、用户理解：示例游戏平台仅提供相关的游戏服务，除此之外与游戏服务有关的设备(如电脑、调制解调器及其他与接入互联网有关的装置)及所需的费用(如为接入互联网而支付的电话费及上网费)均应由用户自行负担。\n" +
                        "\n" +
                        "  4、用户应使用正版软件接受游戏服务。\n" +
                        "\n" +
                        "  5、用户可通过示例游戏平台获得第三方企业提供的网络服务内容。一旦用户接受该第三方企业提供的网络服务内容，则用户应当遵守该第三方企业对其服务做出的约定。\n" +
                        "\n" +
                        "  第三条 使用规则\n" +
                        "\n" +
                        "  1、用户承诺以其真实身份注册成为示例游戏平台的用户，并保证所提供的个人身份资料信息真实、完整、有效，依据法令规定和本协议约定对所提供的信息承担相应的法律责任。\n" +
                        "\n" +
                        "  2、用户以其真实身份注册成为示例用户后，需要修改所提供的个人身份资料信息的，示例会及时、有效地为用户提供该项服务。 第七条 服务变更、中断或终止\n" +
                        "\n" +
                        "  1、如因系统维护或升级的需要而需暂停游戏服务，示例将尽可能事先进行通告。\n" +
                        "\n" +
                        "  2、用户有发布违法信息、严重违背社会公德、以及其他违反法令禁止性规定的行为时，示例应当立即终止对用户提供服务。\n" +
                        "\n" +
                        "  3、用户提供虚假注册身份信息，或实施违反本协议的行为，示例有权中止对乙方提供全部或部分服务；示例采取中止措施会通知用户并告知中止期间，中止期间届满用户对违约行为作出相应的整改的，示例应当及时恢复对乙方的服务。\n" +
                        "\n" +
                        "  4、用户实施违反本协议的行为，示例有权中止对用户提供全部或部分服务，本协议未约定的内容，示例不得随意终止对用户提供服务；\n" +
                        "\n" +
                        "  5、除前款所述情形外，示例同时保留在不事先通知用户的情况下随时中断或终止部分或全部游戏服务的权利，对于所有服务的中断或终止而造成的任何损失，示例无需对用户或任何第三方承担任何责任。\n" +
                        "\n" +
                        "  6、示例计划终止其游戏产品和服务提供的，会提前60日在示例游戏平台予以公告说明原因。终止服务时，对于用户已经购买但尚未使用的虚拟货币，已经尚未失效的游戏服务，示例可按用户购买时的比例，以法定货币退还用户或者用户接受的其他方式进行退换。在处理时，不可以要求既保留游戏角色数据信息又要求退还该游戏角色数据信息中所含的未使用虚拟货币。\n" +
                        "\n" +
                        "  7、如果您在注册示例游戏平台游戏后连续6个月时间内，没有使用过该游戏账号登录游戏，则示例不保证该游戏账号会被系统保留。\n" +
                        "\n" +
                        "  8、示例依据本合同约定终止对乙方提供部分或全部服务的，示例需进行相应的责任。\n" +
                        "\n" +
                        "  4、在不透露单个用户隐私资料的前提下，\n" +
                        "\n" +
                        "  有权对整个用户数据库进行技术分析并对已进行分析、整理后的用户数据库进行商业利用。尽管示例对用户的隐私权保护会做极大努力，但仍不能保证现有安全技术措施可使用户信息等不受任何形式的损失。\n" +
                        "\n" +
                        "  第四条 内容所有权\n" +
                        "\n" +
                        "  示例游戏平台提供的游戏服务内容可能包括：文字、软件、声音、图片、录象、图表等。所有这些内容受版权法、商标法和其它财产所有权法律的保护，用户只有在获得游戏平台或其他相关权利人的书面授权之后才能使用这些内容，而不能擅自复制、再造这些内容、或创造与内容有关的衍生产品。\n" +
                        "\n" +
                        "  我们的主要运营公司基本情况如下：（1）示例运营企业，如您想更详细的了解我们的公司,平台，您可以通过本政策提供的联系方式与我们联系。\n" +
                        "\n" +
                        "  第五条 隐私保护政策\n" +
                        "\n" +
                        "  1、本条为示例对收集用户信息时公布的用户信息隐私保护政策及利用政策，示例承诺将按照本条约定履行相应的保护政策，用户明确并了解接受此政策。\n" +
                        "\n" +
                        "  2、未经过用户许可，示例不得向任何第三方提供、公开或共享用户注册资料中的姓名、个人有效身份证件号码、联系方式、家庭住址等个人身份信息以下情况除外：\n" +
                        "\n" +
                        "  （1）用户或用户监护人授权披露的；\n" +
                        "\n" +
                        "  （2）有关法律要求披露的；\n" +
                        "\n" +
                        "  （3）司法机关或行政机关基于法定程序要求提供的；\n" +
                        "\n" +
                        "  （4）示例游戏平台为了维护自己合法权益而向用户提起诉讼或者仲裁时；\n" +
                        "\n" +
                        "  （5）应用户监护人的合法要求而提供用户个人身份信息时。" +
                        "3、示例可能会与第三方合作向用户提供相关的游戏服务，在此情况下，如该第三方同意承担与示例同等的保护用户隐私的责任，则示例可将用户的注册资料等提供给该第三方。\n" +
                        "\n" +
                        "  4、在不透露单个用户隐私资料的前提下，\n" +
                        "\n" +
                        "  有权对整个用户数据库进行技术分析并对已进行分析、整理后的用户数据库进行商业利用。尽管示例对用户的隐私权保护会做极大努力，但仍不能保证现有安全技术措施可使用户信息等不受任何形式的损失。\n" +
                        "  第六条 免责声明\n" +
                        "\n" +
                        "  \u30001、示例不保证以下事宜：\n" +
                        "\n" +
                        "  （1）游戏服务将满足您的任何要求；\n" +
                        "\n" +
                        "  （2）游戏服务将不受干扰、及时提供、安全可靠或不会出错。\n" +
                        "第七条 服务变更、中断或终止\n" +
                        "\n" +
                        "  1、如因系统维护或升级的需要而需暂停游戏服务，示例将尽可能事先进行通告。\n" +
                        "\n" +
                        "  2、用户有发布违法信息、严重违背社会公德、以及其他违反法令禁止性规定的行为时，示例应当立即终止对用户提供服务。\n" +
                        "\n" +
                        "  3、用户提供虚假注册身份信息，或实施违反本协议的行为，示例有权中止对乙方提供全部或部分服务；示例采取中止措施会通知用户并告知中止期间，中止期间届满用户对违约行为作出相应的整改的，示例应当及时恢复对乙方的服务。\n" +
                        "  第八条 违约赔偿\n" +
                        "\n" +
                        "  用户同意保障和维护示例游戏平台及其他用户的利益，如因用户违反有关法律、法规或本协议项下的任何条款而给示例游戏平台或任何其他第三方造成损失，用户同意承担由此造成的损害赔偿责任。\n" +
                        "\n" +
                        "  第九条 法律管辖\n" +
                        "\n" +
                        "  1、本协议的订立、执行和解释及争议的解决均应适用中国法律。\n" +
                        "\n" +
                        "  2、如双方就本协议内容或其执行发生任何争议，双方应尽量友好协商解决；协商不成时，任何一方均应向示例游戏平台所在地的人民法院提起诉讼。\n" +
                        "\n" +
                        "  第十条 通知和送达\n" +
                        "\n" +
                        "  本协议项下所有的通知均可通过重要页面公告、电子邮件或常规的信件传送等方式进行；该通知于发送之日视为已送达收件人。\n" +
                        "\n" +
                        "  第十一条 补充条款\n" +
                        "\n" +
                        "  1、应用中的提现功能必须在最新版本环境下才能使用，本公司不能保证用户在旧版本进行提现能够正确生效，对于任何行为在非最新版本下进行提现的行为以及给用户自身照成的损失，本公司概不负责。\n" +
                        "\n" +
                        "  2、应用中的提现在满足基础余额要求（见提现界面）外，提现还需要满足“每日观看视频20次，且连续签到30天 ~ 60天”的条件。在完成上述条件且发起提现后，本公司将采取人工审核的方式核对信息。信息核对成功，我们将人工进行打款（具体打款形式将由本公司决定）。若核对的信息有误，本公司有权拒绝打款。\n" +
                        "\n" +
                        "  3、用户严禁作弊，或利用应用中的漏洞、错误或明显的设计缺陷进行恶意提现，本公司有权拒绝打款。\n" +
                        "\n" +
                        "  4、对于应用中的红包奖励规则、活动规则、提现规则，本公司拥有最终解释权。\n" +
                        "\n" +
                        "  第十二条 其他规定\n" +
                        "\n" +
                        "  1、本协议构成双方对本协议之约定事项及其他有关事宜的完整协议，除本协议规定的之外，未赋予本协议各方其他权利。\n" +
                        "\n" +
                        "  2、如本协议中的任何条款无论因何种原因完全或部分无效或不具有执行力，本协议的其余条款仍应有效并且有约束力。\n" +
                        "\n" +
                        "  3、本协议中的标题仅为方便而设，不具法律或契约效果。\n" +
                        "\n" +
                        "  示例企业\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "\n");

                break;
            case R.id.btn_yinsi:

                textYinsi.setVisibility(View.GONE);
                btnYonghu.setVisibility(View.GONE);
                btnYinsi.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                isClickDetail = true;
                textTitle.setText("隐私政策");
                noagreeBtn.setText("返回");

                Map<String, Object> maps2= new HashMap<>();
                maps2.put("type", "aa1");
                app.onEventObject("click_btn_yinsi", maps2);

                textContent.setText("  示例企业运营的游戏（以下简称“我们”）尊重并保护所有使用服务用户的个人隐私权。您在使用我们的服务时，我们可能会收集和使用您的相关信息。但我们将以高度的勤勉、审慎义务对待这些信息。\n" +
                        "\n" +
                        "  本隐私政策与您所使用服务息息相关，一旦您安装、使用、注册或以其他方式访问我们的服务，那就意味着您已经接受本政策，并且在知情的基础上明确同意按本政策的规定处理、使用和披露您的个人信息。\n" +
                        "\n" +
                        "  在使用我们各项服务前，请您务必仔细阅读并透彻理解本政策，特别是以粗体/粗体下划线标识的条款，您应重点阅读，在确认充分理解并同意后再开始使用。如果您不同意本政策的内容，将可能导致服务无法正常运行，或者无法达到我们拟达到的服务效果。\n" +
                        "\n" +
                        "  本政策将帮助您了解以下内容：\n" +
                        "\n" +
                        "  一、适用范围\n" +
                        "\n" +
                        "  我们收集您的个人信息主要是为了您和其他用户能够更容易和更满意地使用我们的游戏服务。\n" +
                        "\n" +
                        "  （一）我们将通过以下途径收集和获得您的个人信息：\n" +
                        "\n" +
                        "  1、您自己提供的信息。例如：\n" +
                        "\n" +
                        "  （1）您在注册我们服务的帐号或使用我们游戏服务时，向我们提供的信息；\n" +
                        "\n" +
                        "  （2）您通过我们服务向第三方提供的共享信息，以及您使用我们服务时所存储的信息。\n" +
                        "\n" +
                        "  2、第三方向我们共享的您的信息。亦即第三方使用我们服务时所提供有关您的共享信息。\n" +
                        "\n" +
                        "  3、我们获取的您的信息。您在使用我们服务时，我们收集、汇总、记录的信息，例如日志信息、位置信息、设备信息。\n" +
                        "\n" +
                        "  （二）我们会出于以下目的，收集和使用您以下类型的个人信息：\n" +
                        "\n" +
                        "  1、帮助您完成注册及登录\n" +
                        "\n" +
                        "  为便于我们为您提供持续稳定的服务并保障您使用我们服务的安全性，我们需要您提供基本注册或登录信息，包括手机号码、电子邮箱地址，并创建您的帐号、用户名和密码。在部分单项服务中，如果您仅需使用浏览、搜索等基本功能，您不需要注册成为我们游戏用户及提供上述信息。\n" +
                        "\n" +
                        "  您也可以在注册、登录或后续使用过程中，填写或补充您的其他额外信息（例如您的昵称、头像、性别、籍贯、职业、学历、出生日期、兴趣爱好），这将有助于我们给您提供个性化和更优的服务体验，但如果您不提供这些信息，并不会影响您使用我们服务的基本功能。\n" +
                        "\n" +
                        "  2、实现身份认证\n" +
                        "\n" +
                        "  依照相关法律法规规定及监管要求，或为满足用户身份真实核验、保障系统和服务安全及其他特定服务功能等需要，我们可能需要您提供真实身份信息（例如姓名、身份证、护照、驾驶证、户口本）及其他身份信息以完成身份认证。如果您不提供上述信息，我们将不能向您提供相关的功能及服务。\n" +
                        "\n" +
                        "  请注意，您的身份信息等属于个人敏感信息，请您谨慎提供，如果拒绝提供您将可能无法获得相关服务，但不影响其他功能与服务的正常使用。\n" +
                        "\n" +
                        "  3、维护基本功能的正常运行\n" +
                        "\n" +
                        "  在您使用我们服务过程中，为向您提供基本的游戏服务，并识别帐号异常状态、了解产品适配性、保障我们游戏服务服务的网络及运营安全，以维护前述基本功能的正常运行，我们可能会直接或者间接地收集、存储关于您使用的服务以及使用方式的信息并将这些信息进行关联，这些信息包括：\n" +
                        "\n" +
                        "  （1）日志信息：当您使用我们的服务时，我们可能会自动收集您对我们服务的详细使用情况，作为有关网络日志保存。例如:您的登录帐号、搜索查询内容、IP地址、浏览器的类型、电信运营商、网络环境、使用的语言、访问日期和时间及您访问的网页浏览记录、Push打开记录、刷新记录、发布记录、关注、订阅、收藏及分享。\n" +
                        "\n" +
                        "  （2）设备信息：我们可能会接收并记录您所使用的设备相关信息。例如：设备机型、操作系统及版本、客户端版本、设备分辨率、包名、设备设置、进程及软件列表、设备标识符（MAC/IMEI/Android ID/IDFA/OpenUDID/GUID/SIM 卡IMSI 信息）、软硬件特征信息、设备所在位置相关信息（例如IP 地址、GPS位置以及能够提供相关信息的WLAN接入点、蓝牙和基站传感器信息）。为了收集上述基本的个人设备信息，我们将会申请访问您的设备信息的权限，我们收集这些信息是为了向您提供我们基本服务和基础功能，如您拒绝提供上述权限将可能导致您无法使用我们服务。\n" +
                        "\n" +
                        "  请注意，单独的设备信息、日志信息是无法识别特定自然人身份的信息。如果我们将这类非个人信息与其他信息结合用于识别特定自然人身份，或者将其与个人信息结合使用，则在结合使用期间，这类非个人信息将被视为个人信息，除取得您授权或法律法规另有规定外，我们会将该类个人信息做匿名化、去标识化处理。这些信息在结合使用期间，将作为您的个人信息按照本政策处理与保护。\n" +
                        "\n" +
                        "  4、帮助您完成下单、支付并向您交付商品或服务\n" +
                        "\n" +
                        "  （1）为向您展示帐号的交易信息并保障交易安全，我们会收集您在使用我们游戏服务过程中产生的信息（例如您所购买的商品或服务信息、具体订单号、订单创建时间、交易金额）用于向您展示及便于您对订单进行管理；\n" +
                        "\n" +
                        "  （2）为完成订单支付、交付商品或服务、确认交易状态及为您提供售后与争议解决服务， 我们会通过您基于交易所选择的交易对象、支付机构等收集与交易进度相关的您的帐号、订单、交易、支付信息，或将您的交易信息共享给上述服务提供者。\n" +
                        "\n" +
                        "  5、为您提供客服或其他用户响应功能\n" +
                        "\n" +
                        "  当您联系我们的客服或使用其他用户响应功能时（例如提出售中售后申请、个人信息保护投诉或建议、其他客户投诉和需求），我们可能需要您提供必要的个人信息以匹配并核验您的用户身份，以便保障您的帐号与系统安全。我们可能还会保存您的联系方式（您与我们联系时使用的或您向我们主动提供的其他联系方式）、您与我们的通信/通话记录和内容、与您需求相关联的其他必要信息，以便与您联系或帮助您解决问题，或记录相关问题的处理方案及结果。\n" +
                        "\n" +
                        "  6、我们通过间接方式收集到的您的个人信息：\n" +
                        "\n" +
                        "  基于您选择使用的我们服务，我们可能从关联方、第三方合作伙伴获取您授权共享的相关信息。例如，当您使用第三方平台的账号登录我们服务时，我们将根据您的授权获取该第三方账号下的相关信息（包括：用户名、昵称、头像，具体以您的授权内容为准），并在您同意本政策后将您的第三方帐号与您的我们服务帐号绑定，使您可以通过第三方帐号直接登录并使用我们。我们将在符合相关法律法规规定，并依据与关联方或第三方合作伙伴的约定、确信其提供的信息来源合法的前提下，收集并使用您的这些信息。\n" +
                        "\n" +
                        "  7、您理解并同意，部分单项服务可能需要您在您的设备中开启特定的访问权限，以实现这些权限所涉及信息的收集和使用。例如：\n" +
                        "\n" +
                        "  （1）在您开启存储权限后，您允许我们访问您的存储空间，以便使您可以下载并保存内容，或者通过缓存来实现相应服务等功能；\n" +
                        "\n" +
                        "  （2）在您开启设备信息权限后，您允许我们获取您的设备信息以作为您设备的唯一性标识，以便向您提供更契合您需求的页面展示和推荐个性化内容、了解产品适配性、识别异常状态以及保障我们服务的网络及运营安全；\n" +
                        "\n" +
                        "  （3）在您开启相册和/或相机（摄像头）权限后，您能够上传、拍摄照片/图片，实现发布信息或与客服沟通提供证明等功能；\n" +
                        "\n" +
                        "  当您需要关闭这些功能权限时，大多数移动设备都会支持您的这项需求，具体方法请参考或联系您移动设备的服务商或生产商。请您注意，您开启任一权限即代表您授权我们可以收集和使用相关信息来为您提供对应服务，您一旦关闭任一权限即代表您取消了授权，我们将不再基于对应权限继续收集和使用相关信息，也无法为您提供该权限所对应的服务。但是，您关闭权限的决定不会影响此前基于您的授权所进行的信息收集及使用。\n" +
                        "\n" +
                        "  8、征得授权同意的例外\n" +
                        "\n" +
                        "  根据相关法律法规规定，以下情形中收集您的信息无需征得您的授权同意：以上第三方社交媒体或其他服务由相关的第三方负责运营。您使用该等第三方的社交媒体服务或其他服务（包括您向该等第三方提供的任何信息），须受第三方自己的服务条款及信息保护声明（而非本政策）约束，您需要仔细阅读其条款。本政策仅适用于我们所收集的个人信息，并不适用于任何第三方提供的服务或第三方的信息使用规则。如您发现这些第三方社交媒体或其他服务存在风险时，建议您终止相关操作以保护您的合法权益并及时与我们取得联系。\n" +
                        "\n" +
                        "  六、未成年人信息保护\n" +
                        "\n" +
                        "  我们非常重视对未成年人信息的保护。若您是18周岁以下的未成年人，在使用我们服务之前，应事先取得您父母或监护人同意。我们将根据国家相关法律法规的规定保护未成年人的相关信息。\n" +
                        "\n" +
                        "  七、修订和通知\n" +
                        "\n" +
                        "  为了给您提供更好的服务，我们可能会根据我们服务的更新情况及法律法规的相关要求适时修改本政策的条款，该等修改构成本政策的一部分。我们会在本页面上公布对本政策所作的任何变更。对于重大变更，我们还会提供更为显著的通知（包括网站公告、推送通知、弹窗提示或其他方式），本政策所指的重大变更包括但不限于：\n" +
                        "\n" +
                        "  1、我们的服务模式发生重大变化。如处理个人信息的目的、处理的个人信息类型、个人信息的使用方式等；\n" +
                        "\n" +
                        "  2、我们在所有权结构方面发生重大变化。如业务调整、破产并购等引起的所有者变更等；\n" +
                        "\n" +
                        "  3、个人信息共享、转让或公开披露的主要对象发生重大变化；\n" +
                        "\n" +
                        "  4、您参与个人信息处理方面的权利及其行使方式发生重大变化；\n" +
                        "\n" +
                        "  5、我们负责处理个人信息安全的责任部门、联络方式及投诉渠道发生重大变化；\n" +
                        "\n" +
                        "  6、其他重要的或可能严重影响您的个人权益的情况发生。\n" +
                        "\n" +
                        "  您如果不同意该等变更，可以选择停止使用我们服务；如您仍然继续使用我们服务的，即表示您已充分阅读、理解并同意受经修订的本政策的约束。\n" +
                        "\n" +
                        "  我们的任何修改都会将您的满意度置于首位。我们鼓励您在每次使用我们服务时都查阅我们的隐私政策。\n" +
                        "\n" +
                        "  我们可能在必需时（例如当我们由于系统维护而暂停某一单项服务、变更、终止提供某一单项服务时）向您发出与服务有关的通知。\n" +
                        "\n" +
                        "  如您不希望继续接收我们推送的消息，您可要求我们停止推送，例如：根据短信退订指引要求我们停止发送推广短信，或在移动端设备中进行设置，不再接收我们推送的消息；但我们依法律规定或单项服务的服务协议约定发送消息的情形除外。\n" +
                        "\n" +
                        "  八、如何联系我们\n" +
                        "\n" +
                        "  如果您对本政策或相关事宜有任何问题或投诉。\n" +
                        "\n" +
                        "  一般情况下，我们将在收到您的问题、意见、申请或建议，并验证您的用户身份后的15个工作内予以回复。如您不满意我们的回复，还可以向消费者权益保护部门投诉或向有管辖权的法院提起诉讼。\n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "\n");

                Log.d("5", "======Native===3");
                break;
            case R.id.noagree_btn:
                if(isClickDetail){
                    textYinsi.setVisibility(View.VISIBLE);
                    btnYonghu.setVisibility(View.VISIBLE);
                    btnYinsi.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    noagreeBtn.setText("不同意");
                    textTitle.setText("用户协议和隐私政策");
                    textContent.setText("");
                    isClickDetail = false;

                    Map<String, Object> maps3 = new HashMap<>();
                    maps3.put("type", "aa1");
                    app.onEventObject("click_noagree_btn", maps3);

                }else{
                    System.exit(0);
                }
                break;

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (lackedPermission.size() == 0) {
            // 权限都已经有了，直接进入主界面
            jumpMain();
        } else {
            // 请求所缺少的权限，不等待结果直接进入主界面
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
             requestPermissions(requestPermissions, 1024);
            jumpMain();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("5", "======Native===1");
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            Log.d("5", "======Native===2");
            Map<String, Object> maps = new HashMap<>();
            maps.put("type", "aa1");
            app.onEventObject("agree_permissions", maps);
        } else {
            Log.d("5", "======Native===3");
            Map<String, Object> maps = new HashMap<>();
            maps.put("type", "aa1");
            app.onEventObject("noagree_permissions", maps);
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
    public void jumpMain(){
        if (!isEnterGame) {
            isEnterGame = true;
            MiMoNewSdk.init(getApplicationContext(), "YOUR_MIMO_APP_ID", getString(R.string.app_name),
                    new MIMOAdSdkConfig.Builder()
                            .setDebug(false) // 测试环境
                            .setStaging(false) // 预上线环境
                            .build(), new IMediationConfigInitListener() {
                        @Override
                        public void onSuccess() {
                            Log.e("55555","MiMoNewSdk init success");
                        }

                        @Override
                        public void onFailed(int errorCode) {
                            Log.e("55555","MiMoNewSdk init fail "+errorCode);
                        }
                    });

            Map<String, Object> maps = new HashMap<>();
            maps.put("type", "aa1");
            app.onEventObject("jumpMain", maps);

            MyApplication myApplication = (MyApplication) getApplication();
            myApplication.init();
            Intent intent = new Intent(AgreeActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }
    private void onEventObject(String id,Map<String, Object> map){
        MobclickAgent.onEventObject(app, id, map);
    }
}
