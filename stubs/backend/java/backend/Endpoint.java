package backend;

/** Part of the backend stand-in: one CustomerAPI service; its answer becomes the reply's rb through Gson. */
public interface Endpoint {

    Object handle(Call call) throws Fail;
}
