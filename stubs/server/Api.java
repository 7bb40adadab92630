// The operations of the stand-in backend replacement for the app's API (local runs and tests): one method per op name.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Reads the decoded parameters of one request, works on {@link Data} and returns the reply's data. */
public class Api {
    /** A failure reply: code 0 with this message. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public Fail(String msg) {
            super(msg);
        }
    }

    /** The decoded "args" JSON; values may come as JSON numbers or strings. */
    public static class Args {
        final JsonObject o;

        Args(JsonObject o) {
            this.o = o == null ? new JsonObject() : o;
        }

        String str(String k) {
            JsonElement e = o.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int num(String k) {
            String s = str(k);
            try {
                return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
            } catch (NumberFormatException ex) {
                return 0;
            }
        }

        boolean has(String k) {
            return !str(k).isEmpty();
        }
    }

    final Data d;

    Api(Data d) {
        this.d = d;
    }

    /** Runs op; base is "http://host:port" as the client called it (for absolute page addresses). */
    Object call(String op, Args a, Map<String, Multipart.Part> parts, String base) {
        switch (op) {
            case "Register": return register(a);
            case "login": return login(a);
            case "codeLogin": return codeLogin(a);
            case "forgot": return forgot(a);
            case "getMyInfo": return user(member(a));
            case "alter": return alter(a, parts);
            case "otherlogin": return otherlogin(a);
            case "aboutme": return map("title", "关于我们", "content", d.about);
            case "yijian": return yijian(a);
            case "assortone": return assortone(a);
            case "team": return team(a);
            case "buyd": return buyd(a);
            case "clickteam": return clickteam(a, base);
            case "changeclass": return changeclass(a);
            case "barlist": return barlist(a);
            case "videolist": return videolist(a);
            case "video": return video(a, base);
            case "collectvideo": return collectvideo(a);
            case "delcollect": return delcollect(a);
            case "mycollect": return mycollect(a);
            case "seedvideo": return seedvideo(a);
            case "search": return search(a);
            case "searchold": return searchold(a);
            case "consultlist": return consultlist(a);
            case "consultassort": return consultassort(a);
            case "notice": return notice(a);
            default: throw new Fail("接口不存在");
        }
    }

    // ---------------------------------------------------------------- accounts

    Object register(Args a) {
        String tel = a.str("tel"), password = a.str("password");
        if (tel.isEmpty() || password.isEmpty()) throw new Fail("手机号和密码不能为空");
        if (!isMobile(tel)) throw new Fail("手机号格式无效");
        if (d.memberByTel(tel) != null) throw new Fail("该手机号已注册");
        Data.Member m = new Data.Member();
        m.memberId = d.nextMemberId++;
        m.tel = tel;
        m.password = password;
        m.userName = a.has("userName") ? a.str("userName") : "学员" + tel.substring(tel.length() - 4);
        m.device = a.has("code") ? a.str("code") : null;
        m.addtime = Data.now();
        d.members.put(m.memberId, m);
        return user(m);
    }

    Object login(Args a) {
        Data.Member m = d.memberByTel(a.str("tel"));
        if (m == null) throw new Fail("该手机号未注册");
        if (!m.password.equals(a.str("password"))) throw new Fail("手机号或密码错误");
        m.device = a.has("code") ? a.str("code") : null;
        return user(m);
    }

    /** The SMS code was checked on the phone; the "code" sent is the device code. */
    Object codeLogin(Args a) {
        Data.Member m = d.memberByTel(a.str("tel"));
        if (m == null) throw new Fail("该手机号未注册");
        m.device = a.has("code") ? a.str("code") : null;
        return user(m);
    }

    Object forgot(Args a) {
        Data.Member m = d.memberByTel(a.str("tel"));
        if (m == null) throw new Fail("该手机号未注册");
        if (!a.has("password")) throw new Fail("密码不能为空");
        m.password = a.str("password");
        return new ArrayList<>();
    }

    Object alter(Args a, Map<String, Multipart.Part> parts) {
        Data.Member m = member(a);
        switch (a.num("type")) {
            case 1:
                if (!a.has("userName")) throw new Fail("昵称不能为空");
                m.userName = a.str("userName");
                break;
            case 2:
                m.timed = date(a.str("timed"));
                break;
            case 3:
                String tel = a.str("tel");
                if (!isMobile(tel)) throw new Fail("手机号格式无效");
                Data.Member other = d.memberByTel(tel);
                if (other != null && other != m) throw new Fail("该手机号已注册");
                m.tel = tel;
                break;
            case 4:
                Multipart.Part img = parts.get("img");
                if (img == null || img.body.length == 0) throw new Fail("请选择头像");
                String name = img.filename == null ? "" : img.filename;
                String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".jpg";
                String path = "/Uploads/avatar/" + m.memberId + "_" + System.currentTimeMillis() + ext;
                d.files.put(path, img.body);
                m.img = path;
                break;
            default:
                throw new Fail("参数错误");
        }
        return user(m);
    }

    /** status 0: another device signed in with this account since (its device code differs). */
    Object otherlogin(Args a) {
        Data.Member m = member(a);
        boolean same = m.device == null || m.device.equals(a.str("code"));
        return map("status", same ? 1 : 0);
    }

    Object yijian(Args a) {
        Data.Member m = member(a);
        if (!a.has("content")) throw new Fail("意见不能为空");
        Data.Feedback f = new Data.Feedback();
        f.memberId = m.memberId;
        f.content = a.str("content");
        f.addtime = Data.now();
        d.feedback.add(f);
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- categories, teams, classes

    /** Top categories (paged by p/num), or with assortId the entries below that category. */
    Object assortone(Args a) {
        int memberId = a.num("memberId");
        List<Object> out = new ArrayList<>();
        for (Data.Category c : d.subCategories(a.num("assortId"))) out.add(typeBean(c, memberId));
        return a.has("assortId") ? out : pageList(out, a);
    }

    Map<String, Object> typeBean(Data.Category c, int memberId) {
        List<Object> son = new ArrayList<>();
        for (Data.Category s : d.subCategories(c.assortId)) son.add(typeBean(s, memberId));
        int have = 0;
        Set<Integer> tree = d.categoryTree(c.assortId);
        for (int teamId : d.teamsOf(memberId)) {
            Data.Team t = d.team(teamId);
            if (t != null && tree.contains(t.assortId)) have = 1;
        }
        return map("assortId", c.assortId, "name", c.name, "have", have, "prepose", c.prepose, "son", son);
    }

    /** Teams of a category (and the categories below it); sell 1 for those the member bought. */
    Object team(Args a) {
        int memberId = a.num("memberId");
        Set<Integer> tree = d.categoryTree(a.num("assortId"));
        List<Object> out = new ArrayList<>();
        for (Data.Team t : d.teams)
            if (tree.contains(t.assortId))
                out.add(map("teamId", t.teamId, "assortId", t.assortId, "name", t.name, "price", t.price,
                        "valid", t.valid, "sell", d.enrolled(memberId, t.teamId) ? 1 : 0));
        return out;
    }

    /** The member's classes: team, its first stage (teamIds) and its category, named "assort(team)" by the app. */
    Object buyd(Args a) {
        Data.Member m = member(a);
        List<Object> out = new ArrayList<>();
        for (int teamId : d.teamsOf(m.memberId)) {
            Data.Team t = d.team(teamId);
            if (t == null) continue;
            List<Data.Stage> stages = d.stagesOf(teamId);
            Data.Category c = d.category(t.assortId);
            out.add(map("teamId", teamId, "teamIds", stages.isEmpty() ? 0 : stages.get(0).stageId, "team", t.name,
                    "assortId", t.assortId, "assort", c == null ? "" : c.name, "timed", t.valid));
        }
        return out;
    }

    /** Not bought: type 1 with the sign-up page and the school's tel. Bought: type 2 with the class content. */
    Object clickteam(Args a, String base) {
        Data.Member m = member(a);
        Data.Team t = d.team(a.num("teamId"));
        if (t == null) throw new Fail("班次不存在");
        if (!d.enrolled(m.memberId, t.teamId))
            return map("type", 1, "teamId", t.teamId, "res", base + ZsServer.ROOT + "Hfive/team/id/" + t.teamId, "tel", d.tel);
        List<Data.Stage> stages = d.stagesOf(t.teamId);
        int stageId = stages.isEmpty() ? 0 : stages.get(0).stageId;
        if (a.has("teamIds")) {
            Data.Stage s = d.stage(a.num("teamIds"));
            if (s == null || s.teamId != t.teamId) throw new Fail("阶段不存在");
            stageId = s.stageId;
        }
        List<Object> stage = new ArrayList<>(), slide = new ArrayList<>(), content = new ArrayList<>();
        for (Data.Stage s : stages) stage.add(map("teamId", s.stageId, "name", s.name));
        for (Data.Slide s : d.slides)
            slide.add(map("slideId", s.slideId, "imagepath", s.imagepath, "have", s.have, "title", s.title));
        for (Data.ClassNode sec : d.children(0, stageId)) {
            List<Object> son = new ArrayList<>();
            for (Data.ClassNode c : d.children(sec.classId, 0))
                son.add(map("classId", c.classId, "name", c.name, "type", c.type, "logo", abs(base, c.logo)));
            content.add(map("classId", sec.classId, "name", sec.name, "son", son));
        }
        return map("type", 2, "teamId", t.teamId, "teamIds", stageId, "timed", t.valid,
                "stage", stage, "slide", slide, "content", content);
    }

    /** The chapter tree below a class (or the sections of stage teamId when classId is 0). */
    Object changeclass(Args a) {
        List<Object> out = new ArrayList<>();
        for (Data.ClassNode c : d.children(a.num("classId"), a.num("teamId"))) {
            List<Object> son = new ArrayList<>();
            for (Data.ClassNode s : d.children(c.classId, 0))
                son.add(map("classId", s.classId, "name", s.name, "type", s.type));
            out.add(map("classId", c.classId, "name", c.name, "type", c.type, "son", son));
        }
        return out;
    }

    /** The lectures below a class. */
    Object barlist(Args a) {
        List<Object> out = new ArrayList<>();
        int classId = a.num("classId");
        if (classId != 0)
            for (Data.ClassNode c : d.children(classId, 0)) out.add(map("classId", c.classId, "name", c.name));
        return out;
    }

    // ---------------------------------------------------------------- videos

    /** Videos of a class and everything below it (or of stage/team teamId when classId is 0), paged by page/count. */
    Object videolist(Args a) {
        int classId = a.num("classId"), stageId = a.num("teamId");
        Set<Integer> tree = classId == 0 ? null : d.classTree(classId);
        List<Object> out = new ArrayList<>();
        for (Data.Video v : d.videos)
            if (tree != null ? tree.contains(v.classId) : inTeam(v, stageId)) out.add(videoRow(v));
        return pageArray(out, a);
    }

    /** The video (its cover as an absolute address, which the cover download needs), related videos of its
     *  class, the member's collect id (or 0); records the view. */
    Object video(Args a, String base) {
        Data.Member m = member(a);
        Data.Video v = d.video(a.num("videoId"));
        if (v == null) throw new Fail("视频不存在");
        List<Object> list = new ArrayList<>();
        for (Data.Video o : d.videos) if (o.classId == v.classId && o.videoId != v.videoId && list.size() < 10) list.add(videoRow(o));
        for (Iterator<Data.Viewed> it = d.history.iterator(); it.hasNext(); ) {
            Data.Viewed h = it.next();
            if (h.memberId == m.memberId && h.videoId == v.videoId) it.remove();
        }
        Data.Viewed h = new Data.Viewed();
        h.memberId = m.memberId;
        h.videoId = v.videoId;
        h.addtime = Data.now();
        d.history.add(h);
        Data.Collect c = collectOf(m.memberId, v.videoId);
        Map<String, Object> row = videoRow(v);
        row.put("imagepath", abs(base, v.imagepath));
        return map("video", row, "list", list, "collect", c == null ? 0 : c.collectId);
    }

    Object collectvideo(Args a) {
        Data.Member m = member(a);
        Data.Video v = d.video(a.num("videoId"));
        if (v == null) throw new Fail("视频不存在");
        Data.Collect c = collectOf(m.memberId, v.videoId);
        if (c == null) {
            c = new Data.Collect();
            c.collectId = d.nextCollectId++;
            c.memberId = m.memberId;
            c.videoId = v.videoId;
            c.teamId = a.num("teamId");
            c.addtime = Data.now();
            d.collects.add(c);
        }
        return map("collectId", c.collectId, "memberId", m.memberId);
    }

    /** collectId: one id or a comma list. */
    Object delcollect(Args a) {
        List<Integer> ids = new ArrayList<>();
        for (String s : a.str("collectId").split(",")) {
            try {
                ids.add((int) Double.parseDouble(s.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        if (ids.isEmpty()) throw new Fail("请选择要删除的收藏");
        d.collects.removeIf(c -> ids.contains(c.collectId));
        return new ArrayList<>();
    }

    /** The member's favourites, newest first, of team teamId when given; paged by page/count. */
    Object mycollect(Args a) {
        Data.Member m = member(a);
        List<Object> out = new ArrayList<>();
        for (int i = d.collects.size() - 1; i >= 0; i--) {
            Data.Collect c = d.collects.get(i);
            Data.Video v = d.video(c.videoId);
            if (c.memberId != m.memberId || v == null || !inTeam(v, a.num("teamId"))) continue;
            Map<String, Object> row = videoRow(v);
            row.put("collectId", c.collectId);
            row.put("addtime", c.addtime);
            out.add(row);
        }
        return pageArray(out, a);
    }

    /** The member's watched videos, newest first, of team teamId when given; paged by page/count. */
    Object seedvideo(Args a) {
        Data.Member m = member(a);
        List<Object> out = new ArrayList<>();
        for (int i = d.history.size() - 1; i >= 0; i--) {
            Data.Viewed h = d.history.get(i);
            Data.Video v = d.video(h.videoId);
            if (h.memberId != m.memberId || v == null || !inTeam(v, a.num("teamId"))) continue;
            Map<String, Object> row = videoRow(v);
            row.put("addtime", h.addtime);
            out.add(row);
        }
        return pageArray(out, a);
    }

    /** Videos whose title holds the term, within stage (or team) teamId when given; records the term. Paged by p/num. */
    Object search(Args a) {
        Data.Member m = member(a);
        String term = a.str("search");
        if (term.isEmpty()) throw new Fail("搜索内容不能为空");
        List<String> terms = d.searches.computeIfAbsent(m.memberId, k -> new ArrayList<>());
        terms.remove(term);
        terms.add(0, term);
        int stageId = a.num("teamId");
        List<Object> out = new ArrayList<>();
        for (Data.Video v : d.videos)
            if (v.title.toLowerCase().contains(term.toLowerCase()) && inTeam(v, stageId))
                out.add(videoRow(v));
        return pageArray(out, a);
    }

    /** The member's past search terms, newest first (at most 10). */
    Object searchold(Args a) {
        Data.Member m = member(a);
        List<Object> out = new ArrayList<>();
        List<String> terms = d.searches.get(m.memberId);
        if (terms != null) for (int i = 0; i < terms.size() && i < 10; i++) out.add(map("searchId", i + 1, "name", terms.get(i)));
        return out;
    }

    // ---------------------------------------------------------------- news, notices

    /** One card per news category with its newest article. */
    Object consultlist(Args a) {
        List<Object> out = new ArrayList<>();
        for (Data.NewsAssort n : d.newsAssorts) {
            Data.News latest = null;
            for (Data.News x : d.news) if (x.assortId == n.assortId && (latest == null || x.addtime.compareTo(latest.addtime) > 0)) latest = x;
            out.add(map("assortId", n.assortId, "name", n.name, "consultId", latest == null ? 0 : latest.consultId,
                    "title", latest == null ? "" : latest.title, "intro", latest == null ? "" : latest.intro));
        }
        return pageList(out, a);
    }

    Object consultassort(Args a) {
        List<Object> out = new ArrayList<>();
        for (Data.News x : d.news)
            if (x.assortId == a.num("assortId"))
                out.add(map("consultId", x.consultId, "assortId", x.assortId, "title", x.title, "content", x.intro,
                        "intro", x.intro, "logo", x.logo, "addtime", x.addtime));
        return pageArray(out, a);
    }

    Object notice(Args a) {
        List<Object> out = new ArrayList<>();
        for (Data.Notice n : d.notices)
            out.add(map("noticeId", n.noticeId, "title", n.title, "content", n.content, "addtime", n.addtime));
        return pageArray(out, a);
    }

    // ---------------------------------------------------------------- helpers

    Data.Member member(Args a) {
        Data.Member m = d.members.get(a.num("memberId"));
        if (m == null) throw new Fail("用户不存在");
        return m;
    }

    /** The UserBean of a member; its class (assortId/teamId) is the first team it bought, else 0. */
    Map<String, Object> user(Data.Member m) {
        List<Integer> teams = d.teamsOf(m.memberId);
        Data.Team t = teams.isEmpty() ? null : d.team(teams.get(0));
        Data.Category c = t == null ? null : d.category(t.assortId);
        return map("memberId", m.memberId, "userName", m.userName, "tel", m.tel, "img", m.img, "timed", m.timed,
                "vaild", t == null ? "" : t.valid, "assortId", t == null ? 0 : t.assortId, "teamId", t == null ? 0 : t.teamId,
                "assortName", c == null ? "" : c.name, "teamName", t == null ? "" : t.name);
    }

    Map<String, Object> videoRow(Data.Video v) {
        return map("videoId", v.videoId, "classId", v.classId, "title", v.title, "videopath", v.videopath,
                "imagepath", v.imagepath, "imgpath", v.imagepath, "musicpath", v.musicpath, "datas", v.datas, "addtime", v.addtime);
    }

    Data.Collect collectOf(int memberId, int videoId) {
        for (Data.Collect c : d.collects) if (c.memberId == memberId && c.videoId == videoId) return c;
        return null;
    }

    /** teamId 0 = any; else the video's team or stage. */
    boolean inTeam(Data.Video v, int teamId) {
        return teamId == 0 || d.teamOfVideo(v) == teamId || d.stageOfVideo(v) == teamId;
    }

    /** Page number from "page" or "p", size from "count" or "num" (defaults 1 and 20). */
    static List<Object> pageList(List<Object> all, Args a) {
        int page = Math.max(1, a.has("page") ? a.num("page") : a.has("p") ? a.num("p") : 1);
        int size = a.has("count") ? a.num("count") : a.has("num") ? a.num("num") : 20;
        if (size <= 0) size = 20;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** ArrayBean: {content: the page, count: the total}. */
    static Object pageArray(List<Object> all, Args a) {
        return map("content", pageList(all, a), "count", all.size());
    }

    static String abs(String base, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + (path.startsWith("/") ? "" : "/") + path;
    }

    static boolean isMobile(String tel) {
        return tel.matches("1\\d{10}");
    }

    /** "2025-5-3" -> "2025-05-03". */
    static String date(String s) {
        String[] p = s.split("-");
        try {
            if (p.length == 3)
                return String.format("%04d-%02d-%02d", Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
        } catch (NumberFormatException ignored) {
        }
        throw new Fail("日期格式错误");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
