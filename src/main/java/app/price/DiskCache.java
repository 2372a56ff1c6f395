/*
 * Stores byte arrays, strings and parcels as files in a directory, one file per key, and evicts
 * the least recently touched files when a count or byte limit would be passed. DiskCache does the
 * reading and writing, CacheCodec recognizes and strips an optional expiry header at the start of
 * an entry, and CacheTracker keeps per-file timestamps plus running totals of size and count.
 * Writes delete the key's old file, write the new one, then call admit so the tracker can evict
 * and account for it. Reads call touch first, so a read counts as recent use. Instances are shared
 * per directory and process id.
 */
package app.price;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCache {

	/**
	 * Shared instances are keyed by absolute directory path plus the process suffix, so each
	 * process gets its own object for a directory.
	 */
	public static Map<String, DiskCache> instances = new HashMap();
	public DiskCache.CacheTracker index;

	/**
	 * The directory is created only if the privacy policy flag in AppSettings is confirmed;
	 * otherwise, or if mkdirs fails, construction throws RuntimeException.
	 */
	public DiskCache(File dir, long maxsize, int maxcount) {
		if (!dir.exists()) {
			if (!AppSettings.getDefault().hasConfirmedPrivacyPolicy()) {
				throw new RuntimeException("Files cannot be created when there is no agreement");
			}
			if (!dir.mkdirs()) {
				throw new RuntimeException("make dirs failed cache:" + dir.getAbsolutePath());
			}
		}
		this.index = new DiskCache.CacheTracker(dir, maxsize, maxcount);
	}

	/**
	 * Uses a subdirectory of the app cache dir with a 50,000,000-byte limit and Integer.MAX_VALUE
	 * as the file-count limit.
	 */
	public static DiskCache openNamed(Context context, String name) {
		File dir = new File(context.getCacheDir(), name);
		return getOrCreate(dir, 50000000L, Integer.MAX_VALUE);
	}

	/**
	 * Returns the existing instance for this directory in the current process; maxsize and
	 * maxcount only take effect when the instance is first created.
	 */
	public static DiskCache getOrCreate(File dir, long maxsize, int maxcount) {
		DiskCache instance = instances.get(dir.getAbsoluteFile() + getProcessSuffix());
		if (instance == null) {
			instance = new DiskCache(dir, maxsize, maxcount);
			instances.put(dir.getAbsolutePath() + getProcessSuffix(), instance);
		}
		return instance;
	}

	public byte[] readBytes(String key) {
		if (this.index == null) {
			return null;
		} else {
			RandomAccessFile raf = null;

			byte[] bytesCache;
			try {
				// touch marks the entry as just used before the existence check, so reads feed the
				// eviction order.
				File cacheFile = this.index.touch(key);
				if (!cacheFile.exists()) {
					return null;
				}

				raf = new RandomAccessFile(cacheFile, "r");
				// The whole file is loaded into one array whose length is the file length cast to
				// int.
				byte[] b = new byte[(int) raf.length()];
				raf.read(b);
				// An expired entry is deleted and treated as a miss.
				if (DiskCache.CacheCodec.isDue(b)) {
					this.remove(key);
					return null;
				}

				bytesCache = DiskCache.CacheCodec.stripHeader(b);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				if (raf != null) {
					try {
						raf.close();
					} catch (IOException closeError) {
						closeError.printStackTrace();
					}
				}

			}

			return bytesCache;
		}
	}

	public String readString(String key) {
		if (this.index == null) {
			return null;
		} else {
			File cacheFile = this.index.touch(key);
			if (!cacheFile.exists()) {
				return null;
			} else {
				BufferedReader reader = null;

				String content;
				try {
					reader = new BufferedReader(new FileReader(cacheFile));
					String buff = "";

					String line;
					// readLine drops line terminators, so a multi-line entry comes back as one
					// joined line.
					while ((line = reader.readLine()) != null) {
						buff = buff + line;
					}

					if (DiskCache.CacheCodec.isTextDue(buff)) {
						this.remove(key);
						return null;
					}

					content = DiskCache.CacheCodec.stripTextHeader(buff);
				} catch (IOException | NumberFormatException e) {
					e.printStackTrace();
					content = null;
					return content;
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException closeError) {
							closeError.printStackTrace();
						}
					}

				}

				return content;
			}
		}
	}

	public Parcel readParcel(String key) {
		try {
			byte[] b = this.readBytes(key);
			if (b == null) {
				return null;
			}

			Parcel p1 = Parcel.obtain();
			// unmarshall leaves the position at the end of the data, so it is reset to 0 for the
			// caller to read from the start.
			p1.unmarshall(b, 0, b.length);
			p1.setDataPosition(0);
			return p1;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void putParcelable(String key, Parcelable p) {
		try {
			Parcel pb = Parcel.obtain();
			pb.setDataPosition(0);
			p.writeToParcel(pb, 0);
			// The marshalled bytes go through putBytes, so parcels share the same files, limits
			// and expiry rules as raw bytes.
			byte[] b = pb.marshall();
			this.putBytes(key, b);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void putString(String key, String content) {
		if (this.index != null) {
			// Deleting the old file first removes its size and count from the totals before the
			// new file is admitted.
			this.index.deleteKey(key);
			File cacheFile = this.index.keyToFile(key);
			BufferedWriter writer = null;

			try {
				writer = new BufferedWriter(new FileWriter(cacheFile), 1024);
				writer.write(content);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (writer != null) {
					try {
						writer.flush();
						writer.close();
					} catch (IOException closeError) {
						closeError.printStackTrace();
					}
				}

				// admit runs in finally, so the file is counted even when the write failed part
				// way.
				this.index.admit(cacheFile);
			}

		}
	}

	public void putBytes(String key, byte[] content) {
		if (this.index != null) {
			this.index.deleteKey(key);
			File cacheFile = this.index.keyToFile(key);
			FileOutputStream fileOutputStream = null;

			try {
				fileOutputStream = new FileOutputStream(cacheFile);
				fileOutputStream.write(content);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.flush();
						fileOutputStream.close();
					} catch (IOException closeError) {
						closeError.printStackTrace();
					}
				}

				this.index.admit(cacheFile);
			}

		}
	}

	public boolean remove(String key) {
		return this.index == null ? false : this.index.deleteKey(key);
	}

	/**
	 * Same limits as openNamed, but for a directory chosen by the caller.
	 */
	public static DiskCache openFile(File cache) {
		return getOrCreate(cache, 50000000L, Integer.MAX_VALUE);
	}

	/**
	 * Process id 1234, for example, gives "_1234".
	 */
	public static String getProcessSuffix() {
		return "_" + Process.myPid();
	}

	/**
	 * Entries may start with a header: a 13-digit timestamp in milliseconds, '-',
	 * a lifetime in seconds and a space before the payload.
	 */
	public static class CacheCodec {
		public CacheCodec() {
		}

		/**
		 * Converts with the platform default charset before checking the header.
		 */
		public static boolean isTextDue(String text) {
			return isDue(text.getBytes());
		}

		public static boolean isDue(byte[] data) {
			String[] strs = getDateInfo(data);
			if (strs != null && strs.length == 2) {
				String firstTime = strs[0];

				// Leading zeros are removed before parsing.
				while (firstTime.startsWith("0")) {
					firstTime = firstTime.substring(1);
				}

				long fst = Long.valueOf(firstTime);
				long time = Long.valueOf(strs[1]);
				long now = System.currentTimeMillis();
				// The entry is due once now passes start plus lifetime in ms: a start of
				// 1000000000000 with lifetime 60 expires after 1000000060000.
				return now > fst + time * 1000L;
			} else {
				return false;
			}
		}

		public static String stripTextHeader(String raw) {
			// Everything up to and including the first space is removed only when hasDateInfo
			// finds a header; otherwise the text is returned unchanged.
			return raw != null && hasDateInfo(raw.getBytes()) ? raw.substring(raw.indexOf(' ') + 1) : raw;
		}

		public static String[] getDateInfo(byte[] data) {
			if (hasDateInfo(data)) {
				String time = new String(copyOfRange(data, 0, 13));
				// The lifetime is the bytes from index 14 up to, but not including, the first
				// space.
				String content = new String(copyOfRange(data, 13 + 1, indexOf(data, (char) 32)));
				return new String[]{time, content};
			} else {
				return null;
			}
		}

		public static boolean hasDateInfo(byte[] data) {
			// Requires more than 15 bytes, a '-' (45) at index 13 and a first space (32) after
			// index 14, so the lifetime has at least one character.
			return data != null && data.length > 13 + 1 + 1 && data[13] == 45 && indexOf(data, (char) 32) > 13 + 1;
		}

		public static int indexOf(byte[] data, char target) {
			for (int i = 0; i < data.length; ++i) {
				if (data[i] == target) {
					return i;
				}
			}

			return -1;
		}

		/**
		 * Without a header the same array is returned, not a copy.
		 */
		public static byte[] stripHeader(byte[] data) {
			return hasDateInfo(data) ? copyOfRange(data, indexOf(data, (char) 32) + 1, data.length) : data;
		}

		public static byte[] copyOfRange(byte[] original, int from, int to) {
			int newLength = to - from;
			if (newLength < 0) {
				throw new IllegalArgumentException(from + " > " + to);
			} else {
				byte[] copy = new byte[newLength];
				// If to exceeds the source length, the tail of the copy stays zero-filled; from >
				// to throws instead.
				System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));
				return copy;
			}
		}
	}

	public static class CacheTracker {
		public File dir;
		/**
		 * Holds the last-use time of each file in ms; evictOldest picks the smallest value.
		 */
		public final Map<File, Long> fileTimes = Collections.synchronizedMap(new HashMap());
		public final long maxSize;
		public final int maxCount;
		public final AtomicLong totalSize;
		public final AtomicInteger fileCount;

		public CacheTracker(File directory, long maxCacheSize, int maxFileNum) {
			this.dir = directory;
			this.maxSize = maxCacheSize;
			this.maxCount = maxFileNum;
			this.totalSize = new AtomicLong();
			this.fileCount = new AtomicInteger();
			this.scanExisting();
		}

		/**
		 * Counts existing files on a new thread, so right after construction totalSize and
		 * fileCount may not yet include them; the results are added rather than assigned, so
		 * admits made meanwhile are kept.
		 */
		public final void scanExisting() {
			(new Thread(new Runnable() {
				public void run() {
					File[] fs = CacheTracker.this.dir.listFiles();
					if (fs != null) {
						int size = 0;
						int count = 0;

						for (File f : fs) {
							size = (int) (size + CacheTracker.this.fileSize(f));
							++count;
							CacheTracker.this.fileTimes.put(f, f.lastModified());
						}

						CacheTracker.this.totalSize.addAndGet((long) size);
						CacheTracker.this.fileCount.addAndGet(count);
					}
				}
			})).start();
		}

		public final File touch(String key) {
			File file = this.keyToFile(key);
			Long value = Long.valueOf(System.currentTimeMillis());
			file.setLastModified(value.longValue());
			this.fileTimes.put(file, value);
			return file;
		}

		// Evicts the oldest files until both the count and the size limits leave room for the new file.
		public final void admit(File file) {
			int filenum = this.fileCount.get();

			// Each pass evicts one file and lowers the count by one until adding this file stays
			// within maxCount.
			while (filenum + 1 > this.maxCount) {
				long size = this.evictOldest();
				this.totalSize.addAndGet(-size);
				filenum = this.fileCount.addAndGet(-1);
			}

			this.fileCount.addAndGet(1);

			long addSize;
			long totalSize;
			// In each pass the body reuses totalSize to hold the evicted size, which the update
			// step then subtracts; the condition re-reads the current total.
			for (addSize = this.fileSize(file); (totalSize = this.totalSize.get()) + addSize > this.maxSize; this.totalSize.addAndGet(-totalSize)) {
				totalSize = this.evictOldest();
			}

			this.totalSize.addAndGet(addSize);
			Long value = Long.valueOf(System.currentTimeMillis());
			file.setLastModified(value.longValue());
			this.fileTimes.put(file, value);
		}

		public final boolean deleteKey(String key) {
			File file = this.keyToFile(key);
			// The size is read before deleting, because a deleted file reports length 0.
			long size = this.fileSize(file);
			// Totals change only when the delete succeeds, so a missing file returns false and
			// leaves them as they are.
			if (file.delete()) {
				this.fileTimes.remove(file);
				this.totalSize.addAndGet(-size);
				this.fileCount.addAndGet(-1);
				return true;
			}
			return false;
		}

		public final long evictOldest() {
			if (this.fileTimes.isEmpty()) {
				return 0L;
			} else {
				Set<Map.Entry<File, Long>> entrySet = this.fileTimes.entrySet();
				File oldKey = null;
				Long oldValue = null;
				// Iterating the entry set of a synchronized map requires holding the map's own
				// lock.
				synchronized (this.fileTimes) {
					for (Map.Entry<File, Long> ee : entrySet) {
						if (oldKey == null) {
							oldKey = ee.getKey();
							oldValue = ee.getValue();
						} else {
							Long value = ee.getValue();
							if (value.longValue() < oldValue.longValue()) {
								oldKey = ee.getKey();
								oldValue = value;
							}
						}
					}
				}
				long fileSize = this.fileSize(oldKey);
				// If deleting an existing file fails, the entry stays tracked, but its size is still
				// returned and subtracted by the caller.
				if (oldKey.delete() || !oldKey.exists()) {
					this.fileTimes.remove(oldKey);
				}
				return fileSize;
			}
		}

		public final long fileSize(File file) {
			return file.length();
		}

		public final File keyToFile(String key) {
			// Files are named by the decimal hashCode of the key, so "a" maps to "97" and keys
			// with equal hash codes share one file.
			return new File(this.dir, "" + key.hashCode());
		}
	}


}
