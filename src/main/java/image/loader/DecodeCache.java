package image.loader;

/**
 * The thumbnail query that ImageSourceContext holds (Glide keeps its own ThumbnailQuery
 * package-private). Nothing in this tree queries one yet, so it has no members.
 */
public interface DecodeCache {
}
