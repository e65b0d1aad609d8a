/*
 * Integer codes, one per server request the app makes, covering tasks such as registration,
 * groups, square posts, payment, settings and blacklists. HttpCallBack.onSuccess receives an int
 * action alongside the result string, and no two codes here share a value, so a single callback
 * can switch on the action to tell which request a result belongs to.
 */
package com.zl5555.zanliao.api;

/**
 * Fields of an interface are implicitly public, static and final, so each code is a compile-time
 * constant that can serve as a switch case label.
 */
public interface ACTION {


    //----------  注册    ----------
    int REGIST = 0x0001;


    //----------  获取验证码 ----------
    int GETPHONECODE = 0x0002;


    //----------  获取标签信息  ----------
    int GETHOBBYDATA = 0x0003;


    //----------  注册上传资料 ----------
    int UPLOADPERFECTDATA = 0x0004;

    //----------  获取主页人员数据 ----------
    int GETHOMEPEOPLE = 0x0005;

    //----------  退出登录 ----------
    int LOGINOUTBYID = 0x0006;

    //----------  获取主页圈子数据  ----------
    int GETHOMEPAGEGROUP = 0x0007;

    //----------  获取圈子详情页 ----------
    int GETGROUPDETAILDATA = 0x0008;


    //----------  获取群众及人群  ----------
    int GETGROUPPEOPLEGROUP = 0x0009;

    //----------  退群按钮请求  ----------
    int CANCELPEOPLEDATA = 0x0027;


    //----------    获取群分类   ----------
    int GETGROUPTYPE = 0x0053;

    //----------   根据群分类 获取对应的群广场  ----------
    int GETGROUPTYPEBYLIST = 0x0017;


    //----------   创建群  ----------
    int CREATEGROUPDATA = 0x0018;

    //----------   广场详情数据  ----------
    int GETSQUAEDETAILREAL = 0x0019;

    //----------   发布广场详情  ----------
    int RELEASESQUAREDETAIL = 0x0016;

    //----------   广场详情数据  ----------
    int SQUAREDETAILDATA = 0x0015;

    //---------- 广场列表数据 ---------
    int GETSQUARELISTDATA = 0x0014;

    //--------- TA的活跃度列表数据 ---------
    int GETHIMACTIVEDATALIST = 0x0013;

    //----------    申请加入数据   -------
    int GETSHENQINGJOINDATA = 0x0010;

    //----------    他人资料主页面获取    -------
    int GETOTHERPEOPLEMAINDATA = 0x0011;

    //----------    他人资料主页面详细数据获取    -------
    int GETPEOPLEMAINDETAILINFOR = 0x0012;

    //----------    推荐好友页面    -------
    int SEARCHNEARPEOPLEDATA = 0x0032;

    //----------    加入黑名单   -------
    int JOININBLACKDATA = 0x0030;

    //----------    我加入的圈子  -------
    int GETGROUPDETAILBYIDS = 0x0031;

    //----------    群主解散群  -------
    int DISSGROUPBYQUNZHU = 0x0033;

    //----------    管理员退出群  -------
    int BACKGROUPBYMANAGER = 0x0034;

    //----------    设置页面获取用户信息  -------
    int SETTINGMIANANDNAME = 0x0035;

    //----------    更改群信息  -------
    int UPDATEGROUPSDATA = 0x0036;

    //----------    获取群用户好友数据  -------
    int GETUSERFIRENDS = 0x0037;

    //----------    获取群通知列表获取数据  -------
    int GETGROUPNOTICELIST = 0x0038;

    //----------    发表群公告信息列表获取数据  -------
    int ADDGROUPNOTICEDATA = 0x0039;

    //----------    获取群公告  -------
    int GETGROUPOFNOTICE = 0x0043;

    //----------    同意入群人员列表  -------
    int CONSENTGROUPLIST = 0x0044;

    //----------    获取评论记录  -------
    int GETCOMMENTRECORD = 0x0045;

    //----------    获取职业列表数据  -------
    int GETJOBLISTDATA = 0x0046;

    //----------    删除群公告  -------
    int DELETEANNOUNCEMENT = 0x0047;

    //----------      拉黑  -------
    int BLACKOUT = 0x0048;

    //----------      进入二维码  -------
    int GETQRCODEDATA = 0x0049;

    /**
     * Codes are written in hexadecimal, not decimal: 0x0041 is 65, not 41. Read the same way,
     * 0x0010 is 16 and follows 0x0009 (9), so the values 0x000A through 0x000F are never used.
     */
    int GETMINENUMBERFRAGMENT = 0x0041;

    //------------    粉丝列表数据
    int GETMINEFANSLIST = 0x0042;


    //------------   支付宝支付
    int OERDERALIPAYDATA = 0x0040;

    //------------   用户的关注列表
    int GETMINEFOLLOWLIST = 0x0028;

    //------------   用户的好友列表
    int GETMINEFRIENDLIST = 0x0029;

    //------------   用户点赞的树洞列表数据
    int GETMINEZANACTIVEDATA = 0x0025;

    //-------------  朋友圈动态列表数据
    int DYNAMICLISTDATA = 0x0024;


    //-------------  朋友圈发布一条动态
    int COMMENTreleasedata = 0x0023;

    //--------------  获取我自己的黑名单列表
    int GETMINEBLACKLIST = 0x0020;

    //--------------  获取视频广告评论列表
    int GETVIDEOCOMMENTLIST = 0x0021;


    //--------------  获取用户点赞的所有好友列筛选数据
    int GETMINEFRIENDLISTDATA = 0x0022;

    //----------------  用户关注别人接口
    int FOLLOWANYBODYDATA = 0x0026;

    //----------------  获取群标签列表
    int GETGROUPTAGSLIST = 0x0050;

    //----------------  获取邀请用户数据
    int GETINVITERUSERS = 0x0051;

    //----------------  模糊查询
    int GETFUZZYQUERY = 0x0052;

    //----------------  根据名称或ID获取用户
    int GETUSERBYNAMEORID = 0x0054;

    //----------------  搜索用户通过输入内容
    int SEARCHPEOPLEBYHIGH = 0x0055;

    /**
     * 0x0057 is 87 in decimal. The codes span 0x0001 to 0x0072 with no value repeated. Any new
     * code must avoid every listed value, because duplicate case constants in a switch fail to
     * compile, and two equal codes would make their results indistinguishable.
     */
    int ADDSUPORTDATA = 0x0057;

    //----------------  设置用户可见性
    int SETTINGUSERVISIBLR = 0x0070;

    //----------------  获取设置数据
    int SELECTSETTINGDATA = 0x0058;

    //----------------  更新设置
    int UPDATESETTING = 0x0059;

    //----------------  举报投诉
    int ADDCOMPLAINRECORD = 0x0056;

    //----------------  删除评论
    int DELETECOMMENT = 0x0072;

    //----------------  更改用户的位置数据
    int CHANGEUSERLOCATION = 0x0069;

    //----------------  微信更换绑定次数
    int CHANGEWECHATDATA = 0x0068;

    //----------------  获取用户的手机号码是否更换
    int GETACCOUNTPHONEDATA = 0x0066;

    //----------------  绑定或者换绑微信
    int POSTBANGDINGWEB = 0x0067;

    //----------------  获取用户手机状态码
    int GETMINEPHONESTATUS = 0x0065;

    //----------------  删除自己的广场动态
    int DELETEMINESQUARE = 0x0071;

    //--------------  微信登录
    int LOGINBYWECHAT = 0x0063;
    //--------------  微博登录
    int LOGINGBYWEIBO = 0x0062;
    //--------------  转让群
    int MAKEOVERGROUP = 0x0061;
    //--------------  提交意见反馈
    int INSERTSUGGESTION = 0x0064;
    //--------------  移出群聊
    int REMOVEINGLEGROUP = 0x0060;
}
