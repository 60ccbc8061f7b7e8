/*
 * Runs under Robolectric against the built app to check that the manifest defines the C2D_MESSAGE
 * permission at signature protection and also requests it, and that each generated drawable and
 * raw id resolves to the resource its R field names. The id helper checks that match for both
 * loops and returns the id they then load.
 */
package jp.co.bramefen.bokufura;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void manifestDeclaresAndRequestsC2dMessage() throws Exception {
    PackageManager pm = app.getPackageManager();
    // getProtection gives only the base protection level, so extra flags on the permission do not
    // break this comparison.
    assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).getProtection());
    String[] requested = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
    assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
  }

  @Test
  public void everyDrawableIdIsThatDrawable() throws Exception {
    for (Field field : R.drawable.class.getFields()) {
      assertNotNull(res.getDrawable(id(field), null));
    }
    // The launcher icon and banner must be these exact ids, not merely valid drawables.
    assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
    assertEquals(R.drawable.banner, app.getApplicationInfo().banner);
  }

  @Test
  public void everyRawIdOpensThatRawResource() throws Exception {
    for (Field field : R.raw.class.getFields()) {
      // Opening and closing the stream is enough to prove the entry exists; its bytes are never
      // read.
      res.openRawResource(id(field)).close();
    }
  }

  private int id(Field field) throws Exception {
    // Reads the static int field, so no R instance is needed.
    int id = field.getInt(null);
    // For R.drawable.icon, the declaring class name "drawable" must equal the resource type name,
    // and "icon" must equal the entry name.
    assertEquals(field.getDeclaringClass().getSimpleName(), res.getResourceTypeName(id));
    assertEquals(field.getName(), res.getResourceEntryName(id));
    return id;
  }
}
