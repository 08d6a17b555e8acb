/*
 * Consumer that logs the Integer it receives at info level under the ScreenStream tag, prefixed
 * "showAddTileRequest: " and formatted through ExtensionsKt.getLog.
 */
package unnamed;

import android.util.Log;

import info.garbetia.screenstream.common.ExtensionsKt;
import info.garbetia.screenstream.tile.TileActionService;

import java.util.function.Consumer;

public final class TileRequestLogger implements Consumer {
 @Override
 public final void accept(Object o) {
  Integer integer = (Integer) o;
  Log.i("ScreenStream", ExtensionsKt.getLog(TileActionService.Companion, "TileActionService", "showAddTileRequest: " + integer));
 }
}
