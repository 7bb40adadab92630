// In-memory tables of the stand-in backend replacement for the app's API (local runs and tests): seed data plus what requests store.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All data of the replacement. Seed tables come from seed.json; the member tables are filled by
 * requests. Tests may read and change every field (enrol a member with {@link #enrol}, read
 * {@link #feedback}, {@link #members}, {@link #collects}, {@link #history}, {@link #searches}).
 */
public class Data {
    public static class Category { public int assortId, parentId, prepose; public String name; }
    public static class Team { public int teamId, assortId; public String name, intro, price, valid; }
    public static class Stage { public int stageId, teamId; public String name; }
    /** A node of a stage's content tree: sections (parentId 0), their child items, lectures below. */
    public static class ClassNode { public int classId, parentId, stageId, type; public String name, logo; }
    public static class Video { public int videoId, classId; public String title, videopath, imagepath, musicpath, datas, addtime; }
    public static class Slide { public int slideId, have; public String title, imagepath, text; }
    public static class NewsAssort { public int assortId; public String name; }
    public static class News { public int consultId, assortId; public String title, intro, text, logo, addtime; }
    public static class Notice { public int noticeId; public String title, content, text, addtime; }
    public static class Page { public String title, text; }
    public static class Member {
        public int memberId;
        public String tel, password, userName, img = "", timed = "", device, addtime;
    }
    public static class Collect { public int collectId, memberId, videoId, teamId; public String addtime; }
    public static class Viewed { public int memberId, videoId; public String addtime; }
    public static class Feedback { public int memberId; public String content, addtime; }

    /** The seed file's shape. */
    static class Seed {
        String tel, about;
        Page agreement;
        List<Category> categories = new ArrayList<>();
        List<Team> teams = new ArrayList<>();
        List<Stage> stages = new ArrayList<>();
        List<ClassNode> classes = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        List<Slide> slides = new ArrayList<>();
        List<NewsAssort> newsAssorts = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Member> members = new ArrayList<>();
    }

    // seed tables
    public String tel, about;
    public Page agreement;
    public final List<Category> categories;
    public final List<Team> teams;
    public final List<Stage> stages;
    public final List<ClassNode> classes;
    public final List<Video> videos;
    public final List<Slide> slides;
    public final List<NewsAssort> newsAssorts;
    public final List<News> news;
    public final List<Notice> notices;

    // member tables
    public final Map<Integer, Member> members = new LinkedHashMap<>();
    /** memberId -> the teamIds the member bought at the school's office. The seed enrols nobody. */
    public final Map<Integer, Set<Integer>> enrolments = new ConcurrentHashMap<>();
    public final List<Collect> collects = new ArrayList<>();
    /** Watched videos, newest last; one entry per member and video (watching again moves it). */
    public final List<Viewed> history = new ArrayList<>();
    /** memberId -> search terms, newest first, no repeats. */
    public final Map<Integer, List<String>> searches = new LinkedHashMap<>();
    public final List<Feedback> feedback = new ArrayList<>();
    /** Uploaded files by their path ("/Uploads/avatar/..."). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public int nextMemberId = 1, nextCollectId = 1;

    public Data(Seed s) {
        tel = s.tel;
        about = s.about;
        agreement = s.agreement;
        categories = s.categories;
        teams = s.teams;
        stages = s.stages;
        classes = s.classes;
        videos = s.videos;
        slides = s.slides;
        newsAssorts = s.newsAssorts;
        news = s.news;
        notices = s.notices;
        for (Member m : s.members) {
            members.put(m.memberId, m);
            nextMemberId = Math.max(nextMemberId, m.memberId + 1);
        }
    }

    /** Loads the classpath resource /server/seed.json, else the file stubs/server/seed.json. */
    public static Data load() {
        try (InputStream in = Data.class.getResourceAsStream("/server/seed.json")) {
            Reader r = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                    : Files.newBufferedReader(new File("stubs/server/seed.json").toPath(), StandardCharsets.UTF_8);
            try (Reader reader = r) {
                return new Data(new Gson().fromJson(reader, Seed.class));
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found or unreadable", e);
        }
    }

    /** Enrols a member in a team (what the school's office does; tests call this). */
    public void enrol(int memberId, int teamId) {
        enrolments.computeIfAbsent(memberId, k -> ConcurrentHashMap.newKeySet()).add(teamId);
    }

    /** The member's teams, ascending. */
    public List<Integer> teamsOf(int memberId) {
        Set<Integer> set = enrolments.get(memberId);
        return set == null ? Collections.emptyList() : new ArrayList<>(new TreeSet<>(set));
    }

    public boolean enrolled(int memberId, int teamId) {
        Set<Integer> set = enrolments.get(memberId);
        return set != null && set.contains(teamId);
    }

    public Member memberByTel(String tel) {
        for (Member m : members.values()) if (m.tel != null && m.tel.equals(tel)) return m;
        return null;
    }

    public Category category(int id) {
        for (Category c : categories) if (c.assortId == id) return c;
        return null;
    }

    public Team team(int id) {
        for (Team t : teams) if (t.teamId == id) return t;
        return null;
    }

    public Stage stage(int id) {
        for (Stage s : stages) if (s.stageId == id) return s;
        return null;
    }

    public ClassNode node(int id) {
        for (ClassNode c : classes) if (c.classId == id) return c;
        return null;
    }

    public Video video(int id) {
        for (Video v : videos) if (v.videoId == id) return v;
        return null;
    }

    public List<Category> subCategories(int parentId) {
        List<Category> out = new ArrayList<>();
        for (Category c : categories) if (c.parentId == parentId) out.add(c);
        return out;
    }

    /** The category and all below it. */
    public Set<Integer> categoryTree(int assortId) {
        Set<Integer> out = new TreeSet<>();
        out.add(assortId);
        for (Category c : subCategories(assortId)) out.addAll(categoryTree(c.assortId));
        return out;
    }

    public List<Stage> stagesOf(int teamId) {
        List<Stage> out = new ArrayList<>();
        for (Stage s : stages) if (s.teamId == teamId) out.add(s);
        return out;
    }

    /** Child nodes of a class; with parentId 0, the sections of the given stage. */
    public List<ClassNode> children(int parentId, int stageId) {
        List<ClassNode> out = new ArrayList<>();
        for (ClassNode c : classes)
            if (c.parentId == parentId && (parentId != 0 || c.stageId == stageId)) out.add(c);
        return out;
    }

    /** The class and all below it. */
    public Set<Integer> classTree(int classId) {
        Set<Integer> out = new TreeSet<>();
        out.add(classId);
        for (ClassNode c : children(classId, 0)) out.addAll(classTree(c.classId));
        return out;
    }

    /** The team a video belongs to (through its class and stage), or 0. */
    public int teamOfVideo(Video v) {
        ClassNode c = node(v.classId);
        Stage s = c == null ? null : stage(c.stageId);
        return s == null ? 0 : s.teamId;
    }

    public int stageOfVideo(Video v) {
        ClassNode c = node(v.classId);
        return c == null ? 0 : c.stageId;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
