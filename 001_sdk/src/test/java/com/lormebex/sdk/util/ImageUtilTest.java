/*
 * Tests ImageUtil's resizing, its JPEG compression and its icon and screenshot folder jobs. The
 * inputs are images drawn in memory and PNG files written into a TemporaryFolder, which JUnit
 * removes after each test. Results are checked by reading them back with ImageIO for size, pixel
 * colour and file signature.
 */
package com.lormebex.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** ImageUtil on images that the test draws and writes into a temp folder. */
public class ImageUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A transparent w x h image with an opaque red square in its middle. */
	private static BufferedImage image(int w, int h) {
		// ARGB keeps the area around the square transparent. The square covers the middle half in
		// each direction; for 300x600 it starts at (75,150) and measures 150x300.
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(w / 4, h / 4, w / 2, h / 2);
		g.dispose();
		return img;
	}

	/**
	 * Creates the folders as needed, so nested device folders can be made in one call.
	 */
	private static File png(File dir, String name, int w, int h) throws Exception {
		dir.mkdirs();
		File file = new File(dir, name);
		ImageIO.write(image(w, h), "png", file);
		return file;
	}

	private static BufferedImage read(File file) throws Exception {
		return ImageIO.read(file);
	}

	private static void assertSize(int w, int h, BufferedImage img) {
		assertEquals(w + "x" + h, img.getWidth() + "x" + img.getHeight());
	}

	/**
	 * A JPEG file starts with the bytes FF D8. The & 0xff turns Java's signed bytes into 0 to 255
	 * before comparing.
	 */
	private static boolean isJpeg(File file) throws Exception {
		byte[] head = new byte[2];
		java.io.FileInputStream in = new java.io.FileInputStream(file);
		in.read(head);
		in.close();
		return (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8;
	}

	@Test
	public void disposeImageResizesOntoWhiteAsBytesOrFile() throws Exception {
		// 300x600 scaled to 80x160 keeps the aspect ratio, and the null path makes the image come
		// back as bytes. The transparent corner at (2,2) turns white, while (40,80) falls inside
		// the scaled square, which spans 20 to 60 and 40 to 120.
		ByteArrayOutputStream bytes = ImageUtil.disposeImage(image(300, 600), null, 80, 160, true);
		BufferedImage resized = ImageIO.read(new ByteArrayInputStream(bytes.toByteArray()));
		assertSize(80, 160, resized);
		assertEquals(Color.WHITE.getRGB(), resized.getRGB(2, 2));
		Color middle = new Color(resized.getRGB(40, 80));
		// Loose colour bounds, since scaling and encoding can shift the red slightly.
		assertTrue(middle.getRed() > 200 && middle.getGreen() < 50 && middle.getBlue() < 50);

		File out = new File(tmp.getRoot(), "out.png");
		// When a path is given, the image goes to that file and the returned stream is empty.
		assertEquals(0, ImageUtil.disposeImage(image(300, 600), out.getPath(), 50, 100, false).size());
		assertSize(50, 100, read(out));
	}

	@Test
	public void compressSizeImagWritesJpegSmallerAtLowerQuality() throws Exception {
		// Seeded random noise compresses poorly, so the size gap between qualities 0.95 and 0.1 is
		// reliably visible and repeats on every run.
		BufferedImage noise = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
		Random random = new Random(1);
		for (int x = 0; x < 120; x++) {
			for (int y = 0; y < 120; y++) {
				noise.setRGB(x, y, random.nextInt(0xffffff));
			}
		}
		byte[] high = ImageUtil.compressSizeImag(noise, 0.95f);
		byte[] low = ImageUtil.compressSizeImag(noise, 0.1f);
		// The second byte being 0xD8 marks the output as JPEG.
		assertEquals(0xd8, low[1] & 0xff);
		assertSize(120, 120, ImageIO.read(new ByteArrayInputStream(low)));
		assertTrue(low.length < high.length);
		// A null image gives null rather than an exception.
		assertNull(ImageUtil.compressSizeImag(null, 0.5f));
	}

	@Test
	public void compressSizeImagClosesItsCacheFile() throws Exception {
		// Points ImageIO's cache at the temp root, which must be empty after the call, so any
		// cache file written during encoding was removed. finally resets the setting, because it
		// is global to the JVM.
		ImageIO.setCacheDirectory(tmp.getRoot());
		try {
			assertTrue(ImageUtil.compressSizeImag(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), 0.5f).length > 0);
			assertEquals(0, tmp.getRoot().list().length);
		} finally {
			ImageIO.setCacheDirectory(null);
		}
	}

	@Test
	public void compressIconMakesSizedAndJpegVersionsOfW144Once() throws Exception {
		File dir = tmp.newFolder("icons");
		// Only w144.png exists. The job derives w84 and w126 PNGs, plus a "_95" file for each of
		// the three sizes that is JPEG data despite its .png name; the source stays PNG.
		png(dir, "w144.png", 144, 144);
		ImageUtil.compressIcon(dir.getPath());
		assertSize(84, 84, read(new File(dir, "w84.png")));
		assertSize(126, 126, read(new File(dir, "w126.png")));
		for (int w : new int[] { 84, 126, 144 }) {
			File jpeg = new File(dir, "w" + w + "_95.png");
			assertTrue(isJpeg(jpeg));
			assertSize(w, w, read(jpeg));
		}
		assertFalse(isJpeg(new File(dir, "w144.png")));

		// a folder that already holds a *_95 file is left alone
		assertTrue(new File(dir, "w84.png").delete());
		ImageUtil.compressIcon(dir.getPath());
		assertFalse(new File(dir, "w84.png").exists());
	}

	@Test
	public void compressScreenMakesThumbnailsPerDeviceFolderOnce() throws Exception {
		File root = tmp.newFolder("screens");
		// a device folder without thumbnails, and one whose thumbnail folder holds an unprocessed shot
		png(new File(root, "phoneA"), "s1.png", 150, 300);
		png(new File(root, "phoneB/thumbnail"), "s2.png", 150, 300);
		ImageUtil.compressScreen(root.getPath());

		File thumbsA = new File(root, "phoneA/thumbnail"), thumbsB = new File(root, "phoneB/thumbnail");
		assertSize(150, 300, read(new File(thumbsA, "s1.png")));
		for (File thumbs : new File[] { thumbsA, thumbsB }) {
			String shot = thumbs == thumbsA ? "s1" : "s2";
			// Each wN thumbnail is N pixels high, with the width from the 1:2 ratio: w160 is
			// 80x160 and w240 is 120x240.
			assertSize(80, 160, read(new File(thumbs, "w160_" + shot + ".png")));
			assertSize(120, 240, read(new File(thumbs, "w240_" + shot + ".png")));
			// not higher than 320: copied as it is
			assertSize(150, 300, read(new File(thumbs, "w320_" + shot + ".png")));
		}

		// thumbnail folders that already hold w* files are left alone
		assertTrue(new File(thumbsA, "w160_s1.png").delete());
		ImageUtil.compressScreen(root.getPath());
		assertFalse(new File(thumbsA, "w160_s1.png").exists());
	}
}
