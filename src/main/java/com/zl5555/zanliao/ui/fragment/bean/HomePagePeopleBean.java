/*
 * Holds the reply for people nearby. The body may carry three user lists (sticky, users and user),
 * filled from whichever keys the reply holds. Each entry holds an id, avatar, nickname, age, sex,
 * distance and remarks, and can serve directly as an item in a multi-type list adapter.
 */
package com.zl5555.zanliao.ui.fragment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * People nearby: a page of users, the pinned ("sticky") users, or a search result in "user".
 */
public class HomePagePeopleBean {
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
        /**
         * Each list stays null when its key is absent, so a reader must null-check the list it
         * expects.
         */
        private List<UsersBean> sticky;
        private List<UsersBean> users;
        private List<UsersBean> user;

        public List<UsersBean> getSticky() {
            return sticky;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public List<UsersBean> getUser() {
            return user;
        }

        public static class UsersBean implements MultiItemEntity {
            private String id;
            private String headPic;
            private String nickName;
            private String age;
            /** "1" man, "2" woman. */
            private String sex;
            /** Kilometres, as a decimal number. */
            private String distance;
            private String remarks;

            /**
             * Every entry reports the same item type, 0, so a multi-type adapter treats all users
             * alike whichever list they came from.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            public String getId() {
                return id;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAge() {
                return age;
            }

            public String getSex() {
                return sex;
            }

            public String getDistance() {
                return distance;
            }

            public String getRemarks() {
                return remarks;
            }
        }
    }
}
