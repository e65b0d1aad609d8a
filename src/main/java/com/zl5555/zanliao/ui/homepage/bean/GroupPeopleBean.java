/*
 * Holds the reply listing a group's people: a status pair (errorCode, msg) and a body with the
 * owner as one object plus separate lists of admins and members. Every field is private with a
 * getter and no setter or constructor, so values only get in through reflection, as a JSON mapper
 * does, and anything absent from the reply stays null. Owner, admin and member are three distinct
 * nested types, so code that shows them together has to read each one's getters separately.
 */
package com.zl5555.zanliao.ui.homepage.bean;

import java.util.List;

/**
 * Reply of action 9: a group's owner, admins and members.
 */
public class GroupPeopleBean {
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
         * A single object despite the plural name, unlike admins and members, which are lists.
         */
        private GroupsBean groups;
        /**
         * Admin entries carry only id, nickName and headPic, with no sex or age.
         */
        private List<AdminsBean> admins;
        private List<MembersBean> members;

        public GroupsBean getGroups() {
            return groups;
        }

        public List<AdminsBean> getAdmins() {
            return admins;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        /**
         * The group's owner.
         */
        public static class GroupsBean {
            private String id;
            private String nickName;
            private String headPic;
            private String sex;
            private String age;

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }
        }

        public static class AdminsBean {
            private String id;
            private String nickName;
            private String headPic;

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }
        }

        /**
         * Same fields as GroupsBean but a separate type, so a member cannot be passed where an
         * owner is expected.
         */
        public static class MembersBean {
            private String id;
            private String nickName;
            private String headPic;
            private String sex;
            private String age;

            public String getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }
        }
    }
}
