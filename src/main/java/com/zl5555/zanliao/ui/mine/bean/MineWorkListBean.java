/*
 * Wraps the job list from the server: body holds jobs, each an id and a display name.
 */
package com.zl5555.zanliao.ui.mine.bean;

import java.util.List;

/**
 * Reply of users/jobList (70): the jobs a user can pick.
 */
public class MineWorkListBean extends ResultBean {

    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * Null when the reply has no jobs list; there is no empty default.
         */
        private List<JobsBean> jobs;

        public List<JobsBean> getJobs() { return jobs; }

        public static class JobsBean {
            private String id;
            private String name;

            public String getId() { return id; }

            public String getName() { return name; }
        }
    }
}
