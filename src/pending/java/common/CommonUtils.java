/*
 * Static helpers for four separate jobs: reading a system property, extracting zips and copying
 * bundled assets into app storage, filling and registering native ad views, and building a hash
 * tree from leaf values. copyAssetsIfVersionChanged reads the asset version through
 * readAssetsVersion and compares it with the one stored in shared preferences. When they differ it
 * passes each entry from readCopyList to copyAssetDirectory, which recurses down to copyAssetFile.
 * createNativeAdView inflates a layout, fills a view holder and an id set, and hands them to
 * bindNativeAdView. buildTree pairs nodes level by level through hashNodes, which derives a key
 * and two bitmasks from the seed and the node address before hashing the masked children.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.n_2;
import com.brivenor.zbqstcps.R;

import app.telemetry.CipherContext;
import app.callback.TreeKeyPair;
import app.support.AppServices;

import hashtree.BlockCipher;
import hashtree.TreeAddressBuilder;
import hashtree.TreeHashParams;
import hashtree.TreeIndexParams;
import hashtree.TreeNode;
import hashtree.TreeNodeParams;
import hashtree.TreeParams;
import hashtree.TreeParamsBuilder;

import ads.AdInteractionListener;
import ads.AppInfoProvider;
import ads.DislikeDialog;
import ads.MediationAdResult;

import arrays.ArrayUtils;

import strings.Strings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import adview.AdViewIds;

import org.json.JSONObject;

import viewholder.GroupAdViewHolder;
import viewholder.ImageAdViewHolder;
import viewholder.LargeVideoViewHolder;
import viewholder.ListItemViewHolder;
import viewholder.NativeAdViewHolder;
import viewholder.VideoAdViewHolder;

/**
 * Only static methods; the class holds no fields, so the stored asset version in shared
 * preferences is the only state that persists between calls.
 */
public abstract class CommonUtils {
   public static String getSystemProperty(String name) {
      try {
         // The property class is hidden from the public SDK, so it is reached by reflection; its
         // static get(name, default) is called with an empty default.
         Class<?> systemPropertyClazz = Class.forName("android.os.SystemProperties");
         return (String)systemPropertyClazz.getMethod("get", String.class, String.class).invoke(systemPropertyClazz, name, "");
      } catch (Exception e) {
         // Any failure, such as the class or method being absent, gives the same empty string as a
         // property that is unset.
         return "";
      }
   }

   /**
    * Extracts every entry under destDirectory, creating directories as needed; an exception stops
    * extraction and leaves the entries already written in place.
    */
   public static void unzip(String zipFilePath, String destDirectory) throws IOException {
      File destDir = new File(destDirectory);
      if (!destDir.exists() && !destDir.mkdirs()) {
         throw new IOException(Strings.concat("Failed to create destination directory: ", destDirectory));
      } else {
         try (
            FileInputStream fis = new FileInputStream(zipFilePath);
            ZipInputStream zis = new ZipInputStream(fis);
         ) {
            ZipEntry entry;
            while((entry = zis.getNextEntry()) != null) {
               File entryDestination = new File(destDir, entry.getName());
               // Comparing canonical paths rejects entries whose names resolve outside the target,
               // e.g. with destination /data/out the entry "../x" becomes /data/x and throws. The
               // appended separator stops a sibling such as /data/outside from passing the prefix
               // test.
               if (!entryDestination.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                  throw new IOException("Zip entry is trying to escape the target directory: " + entry.getName());
               }

               if (entry.isDirectory()) {
                  // A directory that already exists is accepted; mkdirs is tried only when it is
                  // missing.
                  if (!entryDestination.isDirectory() && !entryDestination.mkdirs()) {
                     throw new IOException("Failed to create directory: " + entryDestination.getAbsolutePath());
                  }
               } else {
                  // Parent directories are created even when the archive has no explicit directory
                  // entries for them.
                  File parent = entryDestination.getParentFile();
                  if (!parent.isDirectory() && !parent.mkdirs()) {
                     throw new IOException("Failed to create parent directory: " + parent.getAbsolutePath());
                  }

                  try (
                     FileOutputStream fos = new FileOutputStream(entryDestination);
                  ) {
                     byte[] buf = new byte[1024];

                     int readLen;
                     // read returns -1 at the end of the current entry, which ends this loop and
                     // the copy of that file.
                     while((readLen = zis.read(buf)) > 0) {
                        fos.write(buf, 0, readLen);
                     }
                  }
               }

               // Closing the entry positions the stream so the next getNextEntry starts at the
               // following entry.
               zis.closeEntry();
            }
         }

      }
   }

   /**
    * Shows or hides the dislike control and the app compliance block, registers the root and
    * holder views for clicks, then fills the title, description, source, icon and call-to-action
    * button. The root view must be a ViewGroup because it is cast for registration.
    */
   public static void bindNativeAdView(final View view, NativeAdViewHolder holder, MediationAdResult ad, AdViewIds viewIds, final Activity context, final AdInteractionListener onAdStatusListener) {
      // Visibility 0 is View.VISIBLE and 8 is View.GONE throughout this method.
      if (ad.getMediationManager().hasDislike()) {
         final DislikeDialog dislikeDialog = ad.getDislikeDialog(context);
         holder.dislikeView.setVisibility(0);
         holder.dislikeView.setOnClickListener(new n_2(3, dislikeDialog));
      } else if (holder.dislikeView != null) {
         holder.dislikeView.setVisibility(8);
      }

      // The labels below read "App name:", "Developer:", "Privacy url:", "Version:" and
      // "Permission content:".
      AppInfoProvider complianceInfo = ad.getComplianceInfo();
      if (complianceInfo == null) {
         holder.appInfoLayout.setVisibility(8);
      } else {
         holder.appInfoLayout.setVisibility(0);
         AppInfoProvider complianceInfo1 = ad.getComplianceInfo();
         holder.appNameView.setText("应用名称：" + complianceInfo1.getAppName());
         holder.authorNameView.setText("开发者：" + complianceInfo1.getDeveloperName());
         holder.privacyAgreementView.setText("隐私url：" + complianceInfo1.getPrivacyUrl());
         holder.versionNameView.setText("版本号：" + complianceInfo1.getAppVersion());
         TextView permissionsView = holder.permissionsContentView;
         StringBuilder contentBuilder = new StringBuilder();
         contentBuilder.append("权限内容:");
         Map<String, String> permissionMap = complianceInfo1.getPermissionsMap();
         String permissionsContent;
         if (permissionMap == null) {
            permissionsContent = "";
         } else {
            StringBuilder permissionsText = new StringBuilder();

            Entry entry;
            // Each map entry is appended as "key, value" right after the previous one with nothing
            // between entries, so {A=x, B=y} gives "A, xB, y" in iteration order.
            for(Iterator iterator = permissionMap.entrySet().iterator(); iterator.hasNext(); permissionsText.append((String)entry.getKey() + ", " + (String)entry.getValue())) {
               entry = (Entry)iterator.next();
            }

            permissionsContent = permissionsText.toString();
         }

         permissionsView.setText(contentBuilder.append(permissionsContent).toString());
      }

      // These views respond to clicks; the root view is included, so a tap anywhere on the ad
      // counts.
      ArrayList<View> clickViews = new ArrayList();
      clickViews.add(view);
      clickViews.add(holder.sourceView);
      clickViews.add(holder.titleView);
      clickViews.add(holder.descriptionView);
      clickViews.add(holder.iconView);
      // Only the first matching holder type adds its media views; other holder types add none.
      if (holder instanceof ListItemViewHolder) {
         ListItemViewHolder listItemViewHolder = (ListItemViewHolder)holder;
         clickViews.add(listItemViewHolder.mediaView);
      } else if (holder instanceof VideoAdViewHolder) {
         VideoAdViewHolder videoAdViewHolder = (VideoAdViewHolder)holder;
         clickViews.add(videoAdViewHolder.mediaView);
      } else if (holder instanceof GroupAdViewHolder) {
         GroupAdViewHolder groupAdViewHolder = (GroupAdViewHolder)holder;
         clickViews.add(groupAdViewHolder.mediaView);
      } else if (holder instanceof LargeVideoViewHolder) {
         LargeVideoViewHolder largeVideoViewHolder = (LargeVideoViewHolder)holder;
         clickViews.add(largeVideoViewHolder.videoView);
      } else if (holder instanceof ImageAdViewHolder) {
         ImageAdViewHolder imageAdViewHolder = (ImageAdViewHolder)holder;
         clickViews.add(imageAdViewHolder.imageView1);
         clickViews.add(imageAdViewHolder.imageView2);
         clickViews.add(imageAdViewHolder.imageView3);
      }

      // The creative button is registered separately from the general click views.
      ArrayList<View> creativeViews = new ArrayList();
      creativeViews.add(holder.creativeButton);
      ad.registerViewForInteraction(context, (ViewGroup)view, clickViews, creativeViews, null, onAdStatusListener, viewIds);
      holder.titleView.setText(ad.getTitle());
      holder.descriptionView.setText(ad.getDescription());
      // A null or empty source shows as an empty string rather than the text "null".
      String sourceText = "";
      if (!TextUtils.isEmpty(ad.getSource())) {
         sourceText = ad.getSource();
      }

      holder.sourceView.setText(sourceText);
      String iconUrl = null;
      if (ad.getIcon() != null) {
         iconUrl = ad.getIcon().getImageUrl();
      }

      if (!TextUtils.isEmpty(iconUrl)) {
         // Glide is given the application context, so the load follows the application lifecycle
         // rather than the activity's.
         Context activity = context.getApplicationContext();
         com.bumptech.glide.Glide.with(activity).load(iconUrl).into(holder.iconView);
      }

      Button btn_listitem_creative = holder.creativeButton;
      int interactionType = ad.getInteractionType();
      String buttonText;
      // Types 2 and 3 default to "View details", 4 to "Download now", and 5 always shows "Call
      // now"; an ad's own button text replaces the default only for 2, 3 and 4.
      switch (interactionType) {
         case 2:
         case 3:
            btn_listitem_creative.setVisibility(0);
            if (TextUtils.isEmpty(ad.getButtonText())) {
               buttonText = "查看详情";
            } else {
               buttonText = ad.getButtonText();
            }

            btn_listitem_creative.setText(buttonText);
            break;
         case 4:
            btn_listitem_creative.setVisibility(0);
            if (TextUtils.isEmpty(ad.getButtonText())) {
               buttonText = "立即下载";
            } else {
               buttonText = ad.getButtonText();
            }

            btn_listitem_creative.setText(buttonText);
            break;
         case 5:
            btn_listitem_creative.setVisibility(0);
            btn_listitem_creative.setText("立即拨打");
            break;
         // Any other type hides the button and shows a short toast reading "interaction type
         // abnormal".
         default:
            btn_listitem_creative.setVisibility(8);
            Toast.makeText(context, "交互类型异常", 0).show();
      }

   }

   /**
    * Copies one asset file to destinationPath and returns whether the copy completed; errors are
    * logged, not thrown.
    */
   public static boolean copyAssetFile(AssetManager assetManager, String assetPath, String destinationPath) {
      // Asset paths are relative to the asset root, so a leading slash is dropped, e.g. "/a/b.bin"
      // opens "a/b.bin".
      if (assetPath.length() > 0 && assetPath.charAt(0) == '/') {
         assetPath = assetPath.substring(1);
      }

      OutputStream out = null;
      InputStream in = null;

      boolean result;
      try {
         in = assetManager.open(assetPath);
         (new File(destinationPath)).createNewFile();
         out = new FileOutputStream(destinationPath);
         byte[] buffer = new byte[1024];

         int read;
         while((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
         }

         out.flush();
         // The finally block still runs after this return and closes both streams.
         return true;
      } catch (Exception copyError) {
         Log.e("CommonUtils", "Abort copying asset files from [" + assetPath + "] to [" + destinationPath + "]", copyError);
         result = false;
      } finally {
         if (in != null) {
            try {
               in.close();
            } catch (IOException e) {
               Log.e("CommonUtils", String.valueOf(e));
            }
         }

         if (out != null) {
            try {
               out.close();
            } catch (IOException e) {
               Log.e("CommonUtils", "", e);
            }
         }

      }

      return result;
   }

   /**
    * Synchronized on the class so concurrent callers cannot copy into the same directory at once.
    */
   public static synchronized void copyAssetsIfVersionChanged(Context context) {
      // Every copy-list entry is placed under the asr_my folder inside the app's private files
      // directory.
      String NUI_ASSETS_ROOT = context.getApplicationContext().getFilesDir().toString() + "/asr_my";
      String local_ver = readAssetsVersion(context);
      AssetManager assetManager = context.getApplicationContext().getAssets();
      SharedPreferences prefs = context.getSharedPreferences("AliSR", 0);
      // The "default" fallback differs from a real version, so a first run always copies.
      String assets_ver = prefs.getString("version", "default");
      // If readAssetsVersion returned null this test is true as well, so the copy runs.
      if (!assets_ver.equals(local_ver)) {
         ArrayList<String> cl = readCopyList(assetManager);
         Iterator iterator = cl.iterator();
         boolean allCopied = true;

         while(iterator.hasNext()) {
            String item = (String)iterator.next();
            String srcPath = item;
            String dstPath = NUI_ASSETS_ROOT + "/" + item;
            // A failing entry does not stop the loop; the remaining entries are still copied.
            if (!copyAssetDirectory(assetManager, srcPath, dstPath)) {
               allCopied = false;
            }
         }

         // The version is written after the loop and only when every copy succeeded, so a crash
         // or failed copy keeps the old value and the copy repeats on the next call.
         if (allCopied) {
            prefs.edit().putString("version", local_ver).apply();
         }
      }

   }

   /**
    * Copies an asset path recursively: a path whose listing is empty is treated as a single file,
    * otherwise each child is copied under dstPath with the same relative name.
    */
   public static boolean copyAssetDirectory(AssetManager assetManager, String srcPath, String dstPath) {
      try {
         String[] assets = assetManager.list(srcPath);
         // An empty listing is taken to mean a file, so an empty asset directory also goes to
         // copyAssetFile.
         if (assets.length == 0) {
            return copyAssetFile(assetManager, srcPath, dstPath);
         } else {
            File targetDir = new File(dstPath);
            if (!targetDir.exists()) {
               targetDir.mkdirs();
            }

            boolean res = true;

            for(int i = 0; i < assets.length; ++i) {
               // Empty names are skipped.
               if (!assets[i].equals("") && assets[i] != null) {
                  res = copyAssetDirectory(assetManager, srcPath + "/" + assets[i], dstPath + "/" + assets[i]);
                  // The first failing child stops the recursion at this level and its false result
                  // propagates to the caller.
                  if (!res) {
                     break;
                  }
               }
            }

            return res;
         }
      } catch (Exception e) {
         Log.e("CommonUtils", "Abort copying asset files", e);
         return false;
      }
   }

   /**
    * Reads nui.json from the assets in 4096-byte chunks, parses it as JSON and returns its
    * assets_version string, or null on any read or parse error.
    */
   public static String readAssetsVersion(Context context) {
      try {
         InputStream stream = context.getAssets().open("nui.json");
         byte[] buf = new byte[4096];
         StringBuffer sb = new StringBuffer();

         while(true) {
            int count;
            if ((count = stream.read(buf)) <= 0) {
               stream.close();
               JSONObject model = new JSONObject(sb.toString());
               String ver = model.getString("assets_version");
               ver.toString();
               return ver;
            }

            // Each chunk is decoded as UTF-8 and appended before the next read.
            String str = new String(buf, 0, count, "utf-8");
            sb.append(str);
         }
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Returns the non-empty, non-comment lines of copylist.txt in file order; a line whose trimmed
    * text starts with "#" is a comment.
    */
   public static ArrayList<String> readCopyList(AssetManager assetManager) {
      ArrayList<String> copyList = new ArrayList();
      BufferedReader reader = null;

      try {
         InputStream is = assetManager.open("copylist.txt");
         InputStreamReader isr = new InputStreamReader(is);
         reader = new BufferedReader(isr);

         String line;
         while((line = reader.readLine()) != null) {
            // The test uses the trimmed text, but the line is stored with its original surrounding
            // whitespace.
            if (!line.trim().startsWith("#") && !line.trim().isEmpty()) {
               copyList.add(line);
            }
         }
      } catch (IOException e) {
         Log.e("CommonUtils", "Abort reading copy list file", e);
      } finally {
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException e) {
               Log.e("CommonUtils", "Fail to close copy list file", e);
            }
         }

      }

      // After a read error the lines collected so far are returned, possibly none, so callers then
      // copy nothing.
      return copyList;
   }

   /**
    * Builds a large-video ad item: inflates the layout, looks up its views into a
    * LargeVideoViewHolder, records the matching ids in AdViewIds, and binds the ad before
    * returning the view.
    */
   public static View createNativeAdView(MediationAdResult ad, AppCompatActivity activity, AppServices listener) {
      LayoutInflater inflater = LayoutInflater.from(activity);
      // Inflated without a parent, so the returned view is not attached to any container yet.
      View view = inflater.inflate(R.layout.ad_med_listitem_ad_large_video, (ViewGroup)null, false);
      LargeVideoViewHolder holder = new LargeVideoViewHolder();
      holder.videoView = null;
      holder.titleView = (TextView)view.findViewById(R.id.tv_listitem_ad_title);
      holder.descriptionView = (TextView)view.findViewById(R.id.tv_listitem_ad_desc);
      holder.sourceView = (TextView)view.findViewById(R.id.tv_listitem_ad_source);
      holder.videoView = (FrameLayout)view.findViewById(R.id.iv_listitem_video);
      holder.iconView = (ImageView)view.findViewById(R.id.iv_listitem_icon);
      holder.dislikeView = (ImageView)view.findViewById(R.id.iv_listitem_dislike);
      holder.creativeButton = (Button)view.findViewById(R.id.btn_listitem_creative);
      RelativeLayout adLogo = (RelativeLayout)view.findViewById(R.id.tt_ad_logo);
      holder.appInfoLayout = (LinearLayout)view.findViewById(R.id.app_info);
      holder.appNameView = (TextView)view.findViewById(R.id.app_name);
      holder.authorNameView = (TextView)view.findViewById(R.id.author_name);
      TextView packageSize = (TextView)view.findViewById(R.id.package_size);
      TextView permissionsUrl = (TextView)view.findViewById(R.id.permissions_url);
      holder.permissionsContentView = (TextView)view.findViewById(R.id.permissions_content);
      holder.privacyAgreementView = (TextView)view.findViewById(R.id.privacy_agreement);
      holder.versionNameView = (TextView)view.findViewById(R.id.version_name);
      // The ids set here name the views of the same layout that the holder was filled from.
      AdViewIds viewIdsBuilder = new AdViewIds(R.layout.ad_med_listitem_ad_large_video);
      viewIdsBuilder.titleId = R.id.tv_listitem_ad_title;
      viewIdsBuilder.sourceId = R.id.tv_listitem_ad_source;
      viewIdsBuilder.descriptionId = R.id.tv_listitem_ad_desc;
      viewIdsBuilder.mediaViewId = R.id.iv_listitem_video;
      viewIdsBuilder.callToActionId = R.id.btn_listitem_creative;
      viewIdsBuilder.logoLayoutId = R.id.tt_ad_logo;
      viewIdsBuilder.iconImageId = R.id.iv_listitem_icon;
      AdViewIds viewIds = new AdViewIds(viewIdsBuilder);
      // The holder is stored as the view's tag so later code can get it back from the view.
      view.setTag(holder);
      bindNativeAdView(view, holder, ad, viewIds, activity, listener);
      return view;
   }


   /**
    * Builds the tree bottom-up and returns its root. Precondition: the key pair holds at least
    * leafCount leaf values, since the loop indexes nodes up to leafCount - 1.
    */
   public static TreeNode buildTree(CipherContext ctx,
                                    TreeKeyPair treeKeyPair, TreeIndexParams treeIndexParams) {

      // Despite the name, this counts the nodes still to be combined on the current level,
      // starting at the leaf count.
      int height = ((TreeParams) ctx.params).leafCount;
      // Leaf values are cloned so the key pair's arrays stay untouched.
      byte[][] leafValues = ArrayUtils.cloneArray((byte[][]) treeKeyPair.values);

      TreeNode[] nodes;
      TreeIndexParams nparams;
      // One array is reused for every level: a level's results overwrite its first slots.
      nodes = new TreeNode[leafValues.length];
      // copy leaf values
      for (int i = 0; i < nodes.length; i++) {
         nodes[i] = new TreeNode(0, leafValues[i]);
      }
      // The working address starts at tree height 0 and keeps the caller's layer, tree, padding,
      // index and mask fields.
      TreeAddressBuilder builder = new TreeAddressBuilder(0);
      builder.layerAddress = treeIndexParams.layerAddress;
      builder.treeAddress = treeIndexParams.treeAddress;
      builder.padding = treeIndexParams.padding;
      builder.treeHeight = 0;
      builder.treeIndex = treeIndexParams.treeIndex;
      builder.keyAndMask = treeIndexParams.keyAndMask;
      nparams = new TreeIndexParams(builder);
      // Example with 5 nodes: pairs (0,1),(2,3) go to slots 0,1 and slot 4 moves to 2, giving 3;
      // then (0,1) to 0 and slot 2 to 1, giving 2; then one hash gives 1, and slot 0 is the root.
      while (height > 1) {
        // height / 2 is already integer division, so floor changes nothing; each iteration hashes
        // one adjacent pair.
        for (int i = 0; i < (int) Math.floor(height / 2); i++) {
          TreeAddressBuilder levelBuilder = new TreeAddressBuilder(0);
          levelBuilder.layerAddress = nparams.layerAddress;
          levelBuilder.treeAddress = nparams.treeAddress;
          levelBuilder.padding = nparams.padding;
          levelBuilder.treeHeight = nparams.treeHeight;
          // Each pair's address carries its position on the current level as the tree index.
          levelBuilder.treeIndex = i;
          levelBuilder.keyAndMask = nparams.keyAndMask;
          nparams = new TreeIndexParams(levelBuilder);
          nodes[i] = hashNodes(ctx, nodes[2 * i], nodes[2 * i + 1],
                  nparams);
        }
        // With an odd count the last node has no partner and is moved unhashed to the slot after
        // the pairs.
        if (height % 2 == 1) {
          nodes[(int) Math.floor(height / 2)] = nodes[height - 1];
        }
        // Halving rounds up so the moved node is counted, e.g. 5 becomes 3.
        height = (int) Math.ceil(height / 2.0);
        TreeAddressBuilder nextBuilder = new TreeAddressBuilder(0);
        nextBuilder.layerAddress = nparams.layerAddress;
        nextBuilder.treeAddress = nparams.treeAddress;
        nextBuilder.padding = nparams.padding;
        // The height field of the address grows by one per level, so every level uses different
        // addresses.
        nextBuilder.treeHeight = nparams.treeHeight + 1;
        nextBuilder.treeIndex = nparams.treeIndex;
        nextBuilder.keyAndMask = nparams.keyAndMask;
        nparams = new TreeIndexParams(nextBuilder);

      }
      // With a single leaf the loop never runs and the leaf itself is returned.
      return nodes[0];

  }

    /**
     * Hashes two equal-height children into one node: a key and two bitmasks are derived from the
     * seed and the address with keyAndMask 0, 1 and 2, each child is XORed with its mask, and the
     * pair is hashed under the key.
     */
    public static TreeNode hashNodes( CipherContext ctx, TreeNode leftChild, TreeNode rightChild,
                                     TreeNodeParams reqOTSParams) {
      if (leftChild == null) {
        throw new NullPointerException("left == null");
      }
      // The returned node keeps this same height, so every node built from height-0 leaves stays
      // at height 0 and the equality check below always passes in buildTree.
      int leftHeight = leftChild.height;
      if (rightChild == null) {
        throw new NullPointerException("right == null");
      }
      // Children from different heights are rejected.
      if (leftHeight != rightChild.height) {
        throw new IllegalStateException("height of both nodes must be equal");
      }
      byte[] seed = (byte[]) ctx.seed;
      BlockCipher blockCipher = (BlockCipher) ctx.cipher;
      TreeNodeParams npreParams;
      byte[] prkMask;
        TreeIndexParams tparams;
        // If the params are neither index nor hash params, the original params are used unchanged
        // for all three derivations.
        npreParams = reqOTSParams;
        byte[] konst0 = ArrayUtils.cloneBytes(seed);
        // Both branches copy the address with keyAndMask set to 0, giving the address used to
        // derive the hashing key.
        if (reqOTSParams instanceof TreeIndexParams) {
          tparams = (TreeIndexParams) reqOTSParams;
          TreeAddressBuilder tb = new TreeAddressBuilder(0);
          tb.layerAddress = tparams.layerAddress;
          tb.treeAddress = tparams.treeAddress;
          tb.padding = tparams.padding;
          tb.treeHeight = tparams.treeHeight;
          tb.treeIndex = tparams.treeIndex;
          tb.keyAndMask = 0;
          npreParams = new TreeIndexParams(tb);
        } else if (reqOTSParams instanceof TreeHashParams) {
          TreeHashParams tParams = (TreeHashParams) reqOTSParams;
          TreeParamsBuilder tb = new TreeParamsBuilder();
          tb.layerAddress = tParams.layerAddress;
          tb.treeAddress = tParams.treeAddress;
          tb.leafIndex = tParams.leafIndex;
          tb.treeHeight = tParams.treeHeight;
          tb.keyAndMask = 0;
          npreParams = new TreeHashParams(tb);
        }

        byte[] buf = npreParams.toByteArray();
        // The same seed copy is the first input of all three derivations; only the address bytes
        // differ.
        prkMask = blockCipher.derive(konst0,buf);
        if (reqOTSParams instanceof TreeIndexParams) {
          tparams = (TreeIndexParams) reqOTSParams;
          TreeAddressBuilder tb = new TreeAddressBuilder(0);
          tb.layerAddress = tparams.layerAddress;
          tb.treeAddress = tparams.treeAddress;
          tb.padding = tparams.padding;
          tb.treeHeight = tparams.treeHeight;
          tb.treeIndex = tparams.treeIndex;
          tb.keyAndMask = 1;
          npreParams = new TreeIndexParams(tb);
        } else if (reqOTSParams instanceof TreeHashParams) {
          TreeHashParams tParams = (TreeHashParams) reqOTSParams;
          TreeParamsBuilder tb = new TreeParamsBuilder();
          tb.layerAddress = tParams.layerAddress;
          tb.treeAddress = tParams.treeAddress;
          tb.leafIndex = tParams.leafIndex;
          tb.treeHeight = tParams.treeHeight;
          tb.keyAndMask = 1;
          npreParams = new TreeHashParams(tb);
        }
       // keyAndMask 1 yields the mask applied to the left child.
       byte[] konst1 = blockCipher.derive(konst0,npreParams.toByteArray());
      if (reqOTSParams instanceof TreeIndexParams) {
        tparams = (TreeIndexParams) reqOTSParams;
        TreeAddressBuilder tb = new TreeAddressBuilder(0);
        tb.layerAddress = tparams.layerAddress;
        tb.treeAddress = tparams.treeAddress;
        tb.padding = tparams.padding;
        tb.treeHeight = tparams.treeHeight;
        tb.treeIndex = tparams.treeIndex;
        tb.keyAndMask = 2;
        npreParams = new TreeIndexParams(tb);
      } else if (reqOTSParams instanceof TreeHashParams) {
        TreeHashParams tParams = (TreeHashParams) reqOTSParams;
        TreeParamsBuilder tb = new TreeParamsBuilder();
        tb.layerAddress = tParams.layerAddress;
        tb.treeAddress = tParams.treeAddress;
        tb.leafIndex = tParams.leafIndex;
        tb.treeHeight = tParams.treeHeight;
        tb.keyAndMask = 2;
        npreParams = new TreeHashParams(tb);
      }
        // keyAndMask 2 yields the mask applied to the right child.
        byte[] konst01 = blockCipher.derive(konst0,npreParams.toByteArray());

      // n bytes are taken from each child and mask, so child values and masks must be at least n
      // bytes long.
      int n = ((TreeParams) ctx.params).digestSize;
      byte[] concat = new byte[2 * n];
      // left child masked with the first bitmask, right child with the second
      for (int i = 0; i < n; i++) {
        // The result is left XOR mask1 in the first n bytes and right XOR mask2 in the last n
        // bytes, 2n bytes in all.
        concat[i] = (byte) (ArrayUtils.copyBytes(leftChild.value)[i] ^ konst1[i]);
      }

      for (int j = 0; j < n; ++j) {
        concat[j + n] = (byte) (ArrayUtils.copyBytes(rightChild.value)[j] ^ konst01[j]);
      }
      // The key must be exactly digestSize bytes, otherwise this throws.
      int key_len = prkMask.length;
      if (key_len != blockCipher.digestSize) {
        throw new IllegalArgumentException("wrong key length");
      }
      // This requires n from the tree params to equal the cipher's digest size.
      if (concat.length != blockCipher.digestSize * 2) {
        throw new IllegalArgumentException("wrong in length");
      }
      byte[] key = prkMask;
      byte[] data = concat;
      byte[] hashValue = blockCipher.hash(1, key, data);
      // The hash becomes the value of the new node, returned with the children's height.
      return new TreeNode(leftHeight, hashValue);


  }



}
