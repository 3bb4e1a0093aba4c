package app.network;

import static org.junit.Assert.assertEquals;

import app.api.ApiCallbacks;
import app.model2.EmptyParcelModel;
import app.model2.FileInfo;
import app.model2.NameRequest;
import app.model2.ProfileImage;
import app.model4.CustomerProfile;
import app.model4.DataWrapper;
import app.model4.FileReference;
import app.model4.MessageModel;
import java.util.Base64;
import org.junit.Test;

/** The customer's own data against the backend stand-in: profile, photo and deregistration. */
public class ProfileBackendTest extends BackendCase {

    @Test
    public void editsTheNameAndPhotoAndDeregisters() {
        CustomerProfile profile = loggedIn("57100026", "2580");
        NameRequest name = new NameRequest();
        name.setName("Priya Doorgakant");
        ok(name, "CustomerAPI/Registrations/UpdateProfileData", MessageModel.class, ApiCallbacks.authToken);
        ProfileImage image = new ProfileImage();
        String photo = saved("1767225600000.jpg");
        image.setProfileImagePath(photo);
        ok(image, "CustomerAPI/Registrations/UpdateProfileImage", DataWrapper.class, ApiCallbacks.authToken);

        CustomerProfile next = (CustomerProfile) login(profile, "2580");
        assertEquals("Priya Doorgakant", next.getName());
        assertEquals("Customer\\" + photo, next.getProfileImagePath());
        ok(new EmptyParcelModel(), "CustomerAPI/Login/DoDeregister", DataWrapper.class, next.getTokenDataModel().getToken());
        assertEquals("DEVDEREG", status(login(profile, "2580"), null));
    }

    // SaveFile with a photo or PDF in base64; returns the name that the documents and the profile then give
    private String saved(String fileName) {
        FileInfo file = new FileInfo();
        file.setFileName(fileName);
        file.setFileString(Base64.getEncoder().encodeToString(("content of " + fileName).getBytes()));
        file.setAllowedFileId(1);
        return ok(file, "CustomerAPI/FileHandling/SaveFile", FileReference.class, ApiCallbacks.authToken).getFileName();
    }
}
