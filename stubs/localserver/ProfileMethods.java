// Part of the app server stand-in (see AppServer): the user's own profile. user.info reads it with
// its counts, user.upd changes it (and binds a platform's id), user.img keeps the uploaded avatar
// and serves it back; user.login with a logged-in uno binds a platform's id to that user.
package localserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

class ProfileMethods {
    private static final String[] IDS = {"openid", "qqid", "weiboid"};
    private final AppServer app;

    ProfileMethods(AppServer app) {
        this.app = app;
        app.methods.put("user.info", this::info);
        app.methods.put("user.upd", this::update);
        app.methods.put("user.img", this::image);
        Function<Map<String, String>, Object> login = app.methods.get("user.login");
        app.methods.put("user.login", form -> AppServer.value(form, "uno").equals("") ? login.apply(form) : update(form));
    }

    /**
     * A refusal that each caller reads: "success" false, "code" not "0", and "msg" a number other
     * than 0 with the text in "msg_cn" (the profile screen reads optInt("msg") and "msg_cn").
     */
    private static Map<String, Object> refuse(String text) {
        Map<String, Object> reply = AppServer.fail(text);
        reply.put("msg", -1);
        reply.put("msg_cn", text);
        return reply;
    }

    /** user.info {uno}: the profile, its fans, its popularity and the viewers of its live on air. */
    private Object info(Map<String, String> form) {
        AppServer.User user = app.user(AppServer.value(form, "uno"));
        if (user == null) {
            return AppServer.fail("用户不存在");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("uno", user.uno);
        result.put("nick", user.nick);
        result.put("photoMain", user.photoMain);
        result.put("sex", user.sex);
        result.put("autograph", user.autograph);
        result.put("attendance", String.valueOf(app.attendance(user.uno)));
        result.put("popular", String.valueOf(app.popular(user.uno)));
        result.put("fans", String.valueOf(app.fans(user.uno)));
        return AppServer.ok("获取成功", result);
    }

    /** user.upd {uno, nick | autograph | sex | openid | qqid | weiboid}: changes what is given. */
    private Object update(Map<String, String> form) {
        AppServer.User user = app.user(AppServer.value(form, "uno"));
        if (user == null) {
            return refuse("用户不存在");
        }
        String nick = form.containsKey("nick") ? AppServer.value(form, "nick") : user.nick;
        String sex = form.containsKey("sex") ? AppServer.value(form, "sex") : user.sex;
        if (nick.equals("")) {
            return refuse("昵称不能为空");
        }
        if (form.containsKey("sex") && !sex.equals("male") && !sex.equals("female")) {
            return refuse("性别只能是男或女");
        }
        for (String key : IDS) {
            String id = AppServer.value(form, key);
            for (AppServer.User other : app.users.values()) {
                if (!id.equals("") && other != user && id.equals(AppServer.id(other, key))) {
                    return refuse("该账号已绑定其他用户");
                }
            }
        }
        user.nick = nick;
        user.sex = sex;
        if (form.containsKey("autograph")) user.autograph = AppServer.value(form, "autograph");
        if (form.containsKey("openid")) user.openid = AppServer.value(form, "openid");
        if (form.containsKey("qqid")) user.qqid = AppServer.value(form, "qqid");
        if (form.containsKey("weiboid")) user.weiboid = AppServer.value(form, "weiboid");
        return AppServer.ok("修改成功", user);
    }

    /** user.img {uno, file}: the uploaded image becomes the user's photoMain, served by this server. */
    private Object image(Map<String, String> form) {
        AppServer.User user = app.user(AppServer.value(form, "uno"));
        String file = AppServer.value(form, "file");
        if (user == null) {
            return refuse("用户不存在");
        }
        if (!app.files.containsKey(file)) {
            return refuse("没有收到图片");
        }
        user.photoMain = app.url() + "/files/" + file;
        return AppServer.ok("上传成功", user);
    }
}
