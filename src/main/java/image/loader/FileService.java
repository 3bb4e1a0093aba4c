package image.loader;

/**
 * The file look-ups behind ImageSourceContext's thumbnails (Glide keeps its own FileService
 * package-private). Nothing in this tree calls one yet, so it has no members.
 */
public final class FileService {
}
