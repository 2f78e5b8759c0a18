/*
 * Holds the MovieFragment that VideoListConsumer reads as presenter; it starts null.
 */
package app.feed2;

import app.feed.MovieFragment;

public final class VideoListHolder {

    public MovieFragment presenter;
}
