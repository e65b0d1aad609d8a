/*
 * Maps the list of hobbies offered for choosing: status fields and a body whose hobbys list gives
 * each entry an id, a name and a cover picture, all strings. A missing list leaves getHobbys()
 * null, so callers check it before iterating.
 */
package com.zl5555.zanliao.ui.login.bean;

import java.util.List;

/**
 * The hobbies a user can pick (api/users/getHobby).
 */
public class MineLikeBean {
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
        private List<HobbysBean> hobbys;

        public List<HobbysBean> getHobbys() {
            return hobbys;
        }

        public static class HobbysBean {
            private String id;
            private String name;
            private String cover;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
