/*
 * Resolves a possibly relative URI reference against a base URI by string index arithmetic rather
 * than parsing into parts. parseUriIndices locates the scheme colon and the starts of path, query
 * and fragment. resolveUriString picks a case from the reference's indices and splices a prefix of
 * the base with the reference, and removeDotSegments then collapses dot segments in place within
 * the spliced path range.
 */
package app.media.util;

import android.net.Uri;
import android.text.TextUtils;

public final class UriUtil {

    // Removes "." and ".." segments from the path between offset and length.
    public static String removeDotSegments(StringBuilder path, int offset, int length) {
        // offset is the path start and length its exclusive end; text after length, such as a
        // query, is left untouched.
        if (offset >= length) {
            return path.toString();
        }
        if (path.charAt(offset) == '/') {
            offset++;
        }
        int index = offset;
        int start = index;
        while (index <= length) {
            int nextSegmentStart;
            if (index == length) {
                nextSegmentStart = index;
            } else {
                if (path.charAt(index) != '/') {
                    index++;
                    continue;
                }
                nextSegmentStart = index + 1;
            }
            // A "." segment is deleted with its trailing slash while start stays put, so the next
            // segment is scanned from the same position.
            if (index == start + 1 && path.charAt(start) == '.') {
                path.delete(start, nextSegmentStart);
                length -= nextSegmentStart - start;
            } else {
                // For "/a/b/../c", the ".." at 5 steps back to the previous slash, deletes "b/../"
                // and yields "/a/c"; previousLimit never goes below offset, so ".." cannot climb
                // out of the path.
                if (index == start + 2 && path.charAt(start) == '.' && path.charAt(start + 1) == '.') {
                    start -= 2;
                    index = path.lastIndexOf("/", start) + 1;
                    int previousLimit;
                    if (index > offset) {
                        previousLimit = index;
                    } else {
                        previousLimit = offset;
                    }
                    path.delete(previousLimit, nextSegmentStart);
                    length -= nextSegmentStart - previousLimit;
                } else {
                    index++;
                }
                start = index;
            }
            index = start;
        }
        return path.toString();
    }

    public static Uri resolve(String baseUri, String referenceUri) {
        return Uri.parse(resolveUriString(baseUri, referenceUri));
    }

    public static String resolveUriString(String baseUriStr, String referenceUriStr) {
        // Null inputs count as empty, and an empty reference falls into the fragment case below,
        // returning the base without its fragment.
        if (baseUriStr == null) {
            baseUriStr = "";
        }
        if (referenceUriStr == null) {
            referenceUriStr = "";
        }
        int[] refIndices = parseUriIndices(referenceUriStr);
        // A reference with its own scheme ignores the base and only has its dot segments removed.
        if (refIndices[0] != -1) {
            StringBuilder path = new StringBuilder(referenceUriStr);
            removeDotSegments(path, refIndices[1], refIndices[2]);
            return path.toString();
        }
        int[] baseIndices = parseUriIndices(baseUriStr);
        // A fragment start of 0 means the reference is only a fragment, so the base is kept up to
        // its own fragment.
        if (refIndices[3] == 0) {
            return new StringBuilder().append((CharSequence) baseUriStr, 0, baseIndices[3]).append((CharSequence) referenceUriStr).toString();
        }
        if (refIndices[2] != 0) {
            int separatorIndex = baseIndices[0];
            // A nonzero path start with no scheme means the reference starts with "//", so only
            // the base's scheme and colon are kept.
            if (refIndices[1] != 0) {
                StringBuilder path2 = new StringBuilder().append((CharSequence) baseUriStr, 0, separatorIndex + 1).append((CharSequence) referenceUriStr);
                return removeDotSegments(path2, separatorIndex + refIndices[1] + 1, separatorIndex + 1 + refIndices[2]);
            }
            // An absolute path replaces the base path from the base's path start onward.
            if (referenceUriStr.charAt(refIndices[1]) == '/') {
                StringBuilder path3 = new StringBuilder().append((CharSequence) baseUriStr, 0, baseIndices[1]).append((CharSequence) referenceUriStr);
                int pathStart = baseIndices[1];
                return removeDotSegments(path3, pathStart, refIndices[2] + pathStart);
            }
            // When the base has an authority but an empty path, a slash is inserted before the
            // relative reference.
            if (separatorIndex + 2 < baseIndices[1] && baseIndices[1] == baseIndices[2]) {
                StringBuilder path4 = new StringBuilder().append((CharSequence) baseUriStr, 0, baseIndices[1]).append('/').append((CharSequence) referenceUriStr);
                int pathStart = baseIndices[1];
                return removeDotSegments(path4, pathStart, refIndices[2] + pathStart + 1);
            }
            int index = baseUriStr.lastIndexOf(47, baseIndices[2] - 1);
            int baseLimit = index == -1 ? baseIndices[1] : index + 1;
            return removeDotSegments(new StringBuilder().append((CharSequence) baseUriStr, 0, baseLimit).append((CharSequence) referenceUriStr), baseIndices[1], baseLimit + refIndices[2]);
        }
        // The remaining case is a reference that begins with '?': the base is kept up to its query
        // and the reference appended.
        return new StringBuilder().append((CharSequence) baseUriStr, 0, baseIndices[2]).append((CharSequence) referenceUriStr).toString();
    }

    // Returns the scheme colon, path start, query start and fragment start indices.
    public static int[] parseUriIndices(String uriString) {
        int[] indices = new int[4];
        if (TextUtils.isEmpty(uriString)) {
            indices[0] = -1;
            return indices;
        }
        int uriLength = uriString.length();
        int fragmentIndex = uriString.indexOf('#');
        if (fragmentIndex != -1) {
            uriLength = fragmentIndex;
        }
        int queryIndex = uriString.indexOf('?');
        // A '?' after '#' belongs to the fragment and is ignored; in the same way a '/' after the
        // query and a ':' after the first slash are ignored.
        if (queryIndex == -1 || queryIndex > uriLength) {
            queryIndex = uriLength;
        }
        int pathIndex = uriString.indexOf('/');
        if (pathIndex == -1 || pathIndex > queryIndex) {
            pathIndex = queryIndex;
        }
        int colonIndex = uriString.indexOf(':');
        if (colonIndex > pathIndex) {
            colonIndex = -1;
        }
        int startIndex;
        // After "//" the path starts at the next slash past the authority, or at the query when
        // there is none; otherwise it starts right after the colon, which is index 0 when there is
        // no scheme.
        if (colonIndex + 2 < queryIndex && uriString.charAt(colonIndex + 1) == '/' && uriString.charAt(colonIndex + 2) == '/') {
            startIndex = uriString.indexOf('/', colonIndex + 3);
            if (startIndex == -1 || startIndex > queryIndex) {
                startIndex = queryIndex;
            }
        } else {
            startIndex = colonIndex + 1;
        }
        indices[0] = colonIndex;
        indices[1] = startIndex;
        indices[2] = queryIndex;
        indices[3] = uriLength;
        return indices;
    }
}
