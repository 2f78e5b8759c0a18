package app.viewmodel;

import java.util.ArrayList;
import java.util.List;

import app.util.NumberRounding;
import jp.co.jalmevel.emtgapp.api.entities.EmtgBlogResponse;

/**
 * One page of blog articles of the feed uid, built from the server's EmtgBlogResponse list.
 */
public final class BlogResponse {
    public final String uid;
    public final ArrayList<BlogPage> pages = new ArrayList<>();

    public BlogResponse(String uid) {
        this.uid = uid;
    }

    /** one article per non-null response, in response order */
    public static BlogResponse of(String uid, List<EmtgBlogResponse> responses) {
        BlogResponse response = new BlogResponse(uid);
        if (responses != null) {
            for (EmtgBlogResponse r : responses) {
                if (r == null) continue;
                BlogPage page = new BlogPage();
                page.index = NumberRounding.orEmpty(r.getIndex());
                page.body = NumberRounding.orEmpty(r.getTitle());
                page.date = NumberRounding.orEmpty(r.getStartTime());
                page.thumbnailUrl = NumberRounding.orEmpty(r.getThumbnail());
                page.url = NumberRounding.orEmpty(r.getDetailUrl());
                page.caption = NumberRounding.orEmpty(r.getNickname());
                response.pages.add(page);
            }
        }
        return response;
    }

    /** a blog article: title text (may hold HTML), date, thumbnail, link and writer */
    public static final class BlogPage {
        public String index;
        public String body;
        public String date;
        public String thumbnailUrl;
        public String url;
        public String caption;
    }
}
