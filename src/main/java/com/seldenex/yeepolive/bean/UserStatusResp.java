/*
 * Reply whose data is a nested DataBean of user fields, alongside the inherited code and msg.
 * DataBean is a static nested class, so it needs no enclosing instance; it still keeps an explicit
 * reference to a UserStatusResp passed to its constructor. Every other DataBean field is a plain
 * public value with a matching getter and setter. user_status and user_type are ints that read 0
 * until set.
 */
package com.seldenex.yeepolive.bean;

public class UserStatusResp extends BaseResp {
    public DataBean data;

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built on its own, but its only constructor takes the owning reply.
     */
    public static class DataBean {
        /**
         * Back-reference set once by the constructor; no getter or setter exposes it, and nothing
         * in this file reads it.
         */
        final UserStatusResp userStatusResp;
        public String email;
        public String id;
        public String imqq;
        public String mobile;
        public String rid;
        public String user_key;
        public String user_name;
        public int user_status;
        public String user_title;
        public int user_type;

        /**
         * There is no no-argument constructor, so creating a DataBean always means passing a
         * UserStatusResp, which may be null.
         */
        public DataBean(UserStatusResp userStatusResp) {
            super();
            this.userStatusResp = userStatusResp;
        }

        public String getEmail() {
            return this.email;
        }

        public String getId() {
            return this.id;
        }

        public String getImqq() {
            return this.imqq;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getRid() {
            return this.rid;
        }

        public String getUser_key() {
            return this.user_key;
        }

        public String getUser_name() {
            return this.user_name;
        }

        public int getUser_status() {
            return this.user_status;
        }

        public String getUser_title() {
            return this.user_title;
        }

        public int getUser_type() {
            return this.user_type;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImqq(String imqq) {
            this.imqq = imqq;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public void setUser_key(String user_key) {
            this.user_key = user_key;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }

        public void setUser_title(String user_title) {
            this.user_title = user_title;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }
    }
}
