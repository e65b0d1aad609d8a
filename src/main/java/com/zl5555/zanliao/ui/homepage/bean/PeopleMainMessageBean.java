/*
 * Maps the reply behind a user's main page: status fields and a body whose user carries the
 * profile texts, a follow flag and an album list. Every value, age and the flag included, stays a
 * string, so callers compare text rather than numbers.
 */
package com.zl5555.zanliao.ui.homepage.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Reply of action 17: a user's profile and album.
 */
public class PeopleMainMessageBean {
    private String errorCode;
    private String msg;
    private BodyBean body;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        /**
         * isFollow: 0 not followed, 1 followed, other (own page) neither.
         */
        public static class UserBean {
            private String uid;
            private String nickName;
            private String headPic;
            private String cover;
            private String sign;
            private String age;
            private String sex;
            private String isFollow;
            /**
             * Null when the reply has no album key; each entry wraps one media address.
             */
            private List<AlbumListBean> albumList;

            public String getUid() {
                return uid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getCover() {
                return cover;
            }

            public String getSign() {
                return sign;
            }

            public String getAge() {
                return age;
            }

            public String getSex() {
                return sex;
            }

            public String getIsFollow() {
                return isFollow;
            }

            public List<AlbumListBean> getAlbumList() {
                return albumList;
            }

            /**
             * Serializable, unlike the other types here, so album entries can travel as Intent or
             * Bundle extras.
             */
            public static class AlbumListBean implements Serializable {
                private String media;

                public String getMedia() {
                    return media;
                }
            }
        }
    }
}
