/*
 * One object implements many unrelated callback interfaces, and the `kind` field picks the branch
 * that the shared methods take. Decoding, profile-install logging and diagnostics check `kind`.
 * Stream encoding, SQLite helper creation and corruption handling behave the same for every kind.
 * The cache, menu and key methods do nothing or return fixed values. Besides the callbacks,
 * `ensureSharedInstance` lazily creates the shared `ApiServiceFactory`.
 */
package api;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.constraintlayout.core.Cache;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstaller;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.resource.file.FileResource;
import com.bumptech.glide.util.ByteArrayPool;
import com.google.android.gms.internal.ads.zzaad;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public final class CallbackDispatcher implements ActionBarDrawerToggle.Delegate, MenuPresenter.Callback, CorruptionHandler, ProfileInstaller.DiagnosticsCallback, SupportSQLiteOpenHelper.Factory, DiskCache, Encoder, ResourceDecoder {
   /**
    * Known uses: 25 lets decode wrap a File, 10 silences the ProfileInstaller logging, and 8 comes
    * from the FragmentManager constructor.
    */
   public final int kind;


   public CallbackDispatcher(int kind) {
      this.kind = kind;
   }

   /**
    * The FragmentManager is not stored; only the kind is fixed at 8.
    */
   public CallbackDispatcher(FragmentManager fragmentManager) {
      this.kind = 8;
   }

   public void ensureSharedInstance() {
      // The outer check skips the lock once the instance exists. The inner check stops a second
      // thread that waited on the lock from creating another one.
      if(ApiServiceFactory.instance == null) {
         synchronized(ApiServiceFactory.class) {
            if(ApiServiceFactory.instance == null) ApiServiceFactory.instance = new ApiServiceFactory();
         }
      }

   }

   @Override
   public SupportSQLiteOpenHelper create(zzaad configuration) {
      // Each field is cast to its expected type, so a field of another type throws
      // ClassCastException.
      boolean useNoBackupDirectory = configuration.zzc;
      String name = (String)configuration.zzb;
      Context context = (Context)configuration.zza;
      RoomOpenHelper callback = (RoomOpenHelper)configuration.zzd;
      return new FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory);
   }

   @Override
   public Resource decode(int width, Object data, int height) {
      // Width and height are ignored. Any other kind casts data to InputStream and then always
      // throws Error, so only kind 25 can decode.
      if(this.kind == 25) {
         File file = (File)data;
         return new FileResource(file);
      } else {
         InputStream source = (InputStream)data;
         StringBuilder errorMessageBuilder = new StringBuilder();
         String message = "You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder) to replace this Decoder";
         String errorMessage = errorMessageBuilder.append(message).toString();
         throw new Error(errorMessage);
      }
   }

   @Override
   public void delete(Key key) {}

   @Override
   public boolean encode(Object s, BufferedOutputStream os) {
      InputStream data = (InputStream)s;
      boolean success = false;
      // The buffer is borrowed from the shared pool and returned in the finally block, whether the
      // copy succeeds or fails.
      byte[] buffer = ByteArrayPool.BYTE_ARRAY_POOL.getBytes();

      try {
         while(true) {
            int read = data.read(buffer);
            if(read == -1) {
               break;
            }

            // Only `read` bytes are written because the last chunk may fill part of the buffer. If
            // the stream has five bytes more than the buffer holds, the second write passes just
            // those five.
            os.write(buffer, 0, read);
         }

         // This is reached only when read returns -1. An IOException leaves success false and logs
         // at debug level, level 3, if that level is enabled. The input stream is not closed here.
         success = true;
      } catch (IOException e) {
         if(Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         ByteArrayPool.BYTE_ARRAY_POOL.releaseBytes(buffer);
      }

      return success;
   }

   @Override
   public File get(Key key) {
      return null;
   }

   @Override
   public String getId() {
      switch(this.kind) {
      case 24:
         return "";
      case 25:
         return "";
      default:
         return "";
      }
   }

   @Override
   public Object handleCorruption(CorruptionException ex) {
      try {
         // The checked CorruptionException passes through rethrow, so it reaches the caller
         // unwrapped and the method never returns a value.
         throw ex;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {}

   @Override
   public void onDiagnosticReceived() {
      // Kind 10 drops the diagnostic; every other kind logs it at debug level.
      switch(this.kind) {
      case 10:
         return;
      default:
         String idTag = "ProfileInstaller";
         String msg = "DIAGNOSTIC_PROFILE_IS_COMPRESSED";
         Log.d(idTag, msg);
      }
   }

   @Override
   public boolean onOpenSubMenu(MenuBuilder subMenu) {
      return false;
   }

   @Override
   public void onResultReceived(int resultCode, Serializable data) {
      switch(this.kind) {
      case 10:
         return;
      default:
         String codeToString = "";
         // A code not listed, such as 9, leaves codeToString at its initial value, and it is
         // logged as is.
         switch(resultCode) {
         case 1:
            codeToString = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            codeToString = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            codeToString = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            codeToString = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            codeToString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            codeToString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            codeToString = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            codeToString = "RESULT_PARSE_EXCEPTION";
            break;
         case 10:
            codeToString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            codeToString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
         }

         String idTag;
         // Codes 6, 7 and 8 go to Log.e with data cast to Throwable. For example, code 7 logs an
         // error with data as the exception, while code 1 only logs at debug.
         if(resultCode != 6 && resultCode != 7 && resultCode != 8) {
            idTag = "ProfileInstaller";
            Log.d(idTag, codeToString);
         } else {
            idTag = "ProfileInstaller";
            Log.e(idTag, codeToString, (Throwable)data);
         }
      }
   }

   @Override
   public void put(Key key, Cache value) {}

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
