/*
 * Maps a reply carrying one user's basic details: status fields and a body whose user holds sex,
 * hometown, job, star and hobby, all as unparsed strings. A missing key leaves its field null, and
 * a missing body or user makes getBody() or getUser() return null, so callers check each level
 * before reading.
 */
package com.zl5555.zanliao.ui.homepage.bean;

/**
 * Reply of action 18: a user's basic information.
 */
public class PeopleBasicBean {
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

        public static class UserBean {
            private String sex;
            private String hometown;
            private String job;
            private String star;
            private String hobby;

            public String getSex() {
                return sex;
            }

            public String getHometown() {
                return hometown;
            }

            public String getJob() {
                return job;
            }

            public String getStar() {
                return star;
            }

            public String getHobby() {
                return hobby;
            }
        }
    }
}
