/*
 * Resizes images onto a white RGB canvas and writes the result as PNG, either to a file or to an
 * in-memory stream. It can also re-encode an image as JPEG at a chosen quality. It also processes
 * whole directories. compressIcon makes icons at 84, 126 and 144 pixels from w144.png, plus a
 * "_95" re-encoded copy of each size. compressScreen gives each device directory a "thumbnail"
 * folder with copies at heights 160, 240 and 320. Both directory methods skip their work when
 * marker file names show that output already exists.
 */
package com.lormebex.sdk.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class ImageUtil {

	/**
	 * 读取原图片信息
	 * 
	 * @param srcImgPath
	 *            原图片路径
	 */
	private static BufferedImage InputImage(String srcImgPath) {
		// Stays null if the file can't be opened or read, and also when ImageIO has no reader for
		// the format, because ImageIO.read returns null in that case.
		BufferedImage srcImage = null;

		try (FileInputStream in = new FileInputStream(srcImgPath)) {
			srcImage = javax.imageio.ImageIO.read(in);
		} catch (IOException e) {
			System.out.println("读取图片文件出错！" + e.getMessage());
			e.printStackTrace();
		}

		return srcImage;
	}
	 public static void main(String[] args) throws Exception {  
		 // Resizes a local PNG to 144x144 in memory and then re-encodes those bytes at quality
		 // 0.95 into a second file.
		 ByteArrayOutputStream b = compressImage("E:/eclipse/workspace/many_test/w144.png","",144,144,true);
		 
		 ByteArrayInputStream c = new ByteArrayInputStream(b.toByteArray());
		 BufferedImage buff = ImageIO.read(c);
		 byte[] bytes = compressSizeImag(buff,0.95f);
		 FileOutputStream out = new FileOutputStream(new File("E:/eclipse/workspace/many_test/w0144.png"));
		 out.write(bytes);
	} 
	 

	/**
	 * 按指定尺寸缩放图片
	 * 
	 * @param srcImgPath
	 *            原图片路径
	 * @param outImgPath
	 *            输出图片路径
	 * @param new_w
	 *            拓展图片宽度
	 * @param new_h
	 *            拓展图片长度
	 */
	public  static  ByteArrayOutputStream compressImage(String srcImgPath, String outImgPath, int new_w, int new_h,boolean isStream) {

		// outImgPath is only used when isStream is false; with isStream true the PNG bytes are
		// returned and nothing is written to disk.
		BufferedImage src = InputImage(srcImgPath);

		return disposeImage(src, outImgPath, new_w, new_h, isStream);
	}
	
	public  static  ByteArrayOutputStream OutputStream(BufferedImage src, String outImgPath, int maxLength,boolean isStream){
		
		ByteArrayOutputStream result=null;
		
		if (null != src) {
			
			int old_w = src.getWidth();// 得到源图宽
			int old_h = src.getHeight();// 得到源图长
			int new_w = 0;
			int new_h = 0;
			
			// Scales to height maxLength and keeps the aspect ratio. For example, a 1080x1920
			// source with maxLength 320 gives 1080*(320/1920.0)=180, so the output is 180x320. A
			// null src returns null.
			new_w = Math.round(old_w * ((float) maxLength / old_h));
			new_h = maxLength;
			
			result = disposeImage(src,outImgPath, new_w, new_h, isStream);
		}
		
		return result;
	}
	

	public static ByteArrayOutputStream disposeImage(BufferedImage src, String outImgPath, int new_w, int new_h, boolean isStream) {
		
		int old_w = src.getWidth();// 得到源图宽
		int old_h = src.getHeight();// 得到源图长
		
		BufferedImage newImg = null;
		
		// Both target sizes are given as positive values, so the image is stretched to exactly
		// new_w by new_h.
		Image scaled=src.getScaledInstance(new_w, new_h, Image.SCALE_SMOOTH);
		
		newImg = new BufferedImage(new_w, new_h,BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = newImg.createGraphics();
		// The canvas is filled white first, and drawImage gets white as its background colour.
		// TYPE_INT_RGB has no alpha channel, so transparent source pixels come out white instead
		// of black.
		graphics.setColor(Color.white);
		graphics.fillRect(0, 0, new_w, new_h);
		
		if (new_w == scaled.getWidth(null)) {
			// When the scaled width equals the target width, the image is drawn at x 0 and centred
			// vertically using (new_h - scaled height)/2.
			graphics.drawImage(scaled, 0, (new_h - scaled.getHeight(null)) / 2,scaled.getWidth(null), scaled.getHeight(null), Color.white, null);
		} else {
			graphics.drawImage(scaled, (new_h - scaled.getWidth(null)) / 2, 0,scaled.getWidth(null), scaled.getHeight(null), Color.white, null);
		}
		
		// The in-memory branch returns PNG bytes. The file branch writes outImgPath and returns an
		// empty stream.
		if(isStream){
			return OutImage(outImgPath, newImg);
		}else {
			return OutImageFile(outImgPath, newImg);
		}
		
		
	}
	
	
	private static ByteArrayOutputStream OutImageFile(String outImgPath, BufferedImage newImg) {

		// The returned stream stays empty, because the image only goes to the file. A failed write
		// is printed, not thrown.
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try {
			ImageIO.write(newImg, "png", new File(outImgPath));
		} catch (Exception e) {

			e.printStackTrace();
		}

		return out;
	}
	
	
	private static ByteArrayOutputStream OutImage(String outImgPath, BufferedImage newImg) {

		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try {
			ImageIO.write(newImg, "png", out);
			// Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the PNG
			// bytes afterwards.
			out.close();
		} catch (Exception e) {

			e.printStackTrace();
		}

		return out;
	}
	
	/** 
	 ** 图片压缩(改变图片质量)转字节数组 
	 **  
	 **        quality：数值越大，越清楚
	 ** @param image 输入图片 
	 ** @param quality 压缩的品质
	 */  
	public static byte[] compressSizeImag(BufferedImage image, float quality) {  
	     
		// A null image gives null instead of an empty array.
		if(image==null){
			return null;
		}
		//  得到指定Format图片的writer  
	    Iterator<ImageWriter> iter = ImageIO.getImageWritersByFormatName("jpeg");//得到迭代器  
	    // Takes the first registered JPEG writer; next() throws NoSuchElementException if there is
	    // none.
	    ImageWriter writer = iter.next(); //得到writer 
	    
	    //  得到指定writer的输出参数设置(ImageWriteParam )  
	    ImageWriteParam writeParam = writer.getDefaultWriteParam();   
	    // Explicit mode is required, because setCompressionQuality throws IllegalStateException
	    // otherwise. The quality must lie between 0 and 1.
	    writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT); //设置可以压缩  
	    writeParam.setCompressionQuality(quality); // 设置压缩质量参数  
	   
	    writeParam.setProgressiveMode(ImageWriteParam.MODE_DISABLED);   
	       
	    // The destination type comes from the default RGB colour model. The 16x16 sample model
	    // only provides the sample layout, not the output size.
	    ColorModel colorModel = ColorModel.getRGBdefault();  
	    // 指定压缩时使用的色彩模式  
	    writeParam.setDestinationType(new ImageTypeSpecifier(colorModel, colorModel  
	            .createCompatibleSampleModel(16, 16)));   
	       
	    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
	    IIOImage iioImage = new IIOImage(image, null, null);
	    
	    // try-with-resources closes the ImageOutputStream, which flushes it into the byte array
	    // before toByteArray runs. If an IOException occurs, whatever bytes were already written
	    // are returned.
	    try (ImageOutputStream imageOut = ImageIO.createImageOutputStream(byteArrayOutputStream)) {   
	        writer.setOutput(imageOut);  ////设置writer的输出流       
	        writer.write(null, iioImage, writeParam); //write操作  
	    } catch (IOException e) {   
	    	System.out.println("write errro");  
	        e.printStackTrace();   
	    }   
	      
	    return byteArrayOutputStream.toByteArray();
	}  
	
	
	public static void compressIcon(String path) throws Exception{
		
        // Only the direct children of this directory are examined.
        File file = new File(path);//通过url生成文件
        File[] pngFile = file.listFiles();
        if(null==pngFile||pngFile.length==0){
        	return ;	
        }
        // A file name containing "_95" anywhere in the directory marks the icons as already
        // generated, and then nothing is done.
        boolean isCompress = true;
        for(File item:pngFile){	
			if(item.getName().indexOf("_95")!=-1){
				isCompress =false;
			}
		}
        
        if(isCompress){
        	for(File item:pngFile){//得到目录下所有文件
    	        if(item.getName().equals("w144.png")){
    	        	// Each size is resized to width x width in memory. Sizes 84 and 126 are saved
    	        	// as w84.png and w126.png, and w144.png is left untouched. Every size is also
    	        	// re-encoded at quality 0.95 into w{width}_95.png. file.getPath() is passed as
    	        	// outImgPath but is ignored, because isStream is true.
    	        	int[] sizes=new int[]{84,126,144};
    	        	for(int width:sizes){
						
						ByteArrayOutputStream byteOut = compressImage(item.getPath(),file.getPath(),width,width,true);
						byte[] outByte = byteOut.toByteArray();
						
						//生成未被压缩前的地址的文件
						if(width!=144){
							FileOutputStream fileout = new FileOutputStream(new File(file.getPath()+"/w"+width+".png"));
							fileout.write(outByte);
							fileout.close();
						}	
						
						ByteArrayInputStream input = new ByteArrayInputStream(outByte);
						//生成压缩后的地址文件
						byte[] byteCompress = compressSizeImag(javax.imageio.ImageIO.read(input),0.95f);
						
						FileOutputStream fileout2 = new FileOutputStream(new File(file.getPath()+"/w"+width+"_95"+".png"));
						fileout2.write(byteCompress);
						
						byteOut.close();
						input.close();
						fileout2.close();
					}
    	        }
            }
        }
        return;
	}
	
	
	/**
	 * Each child directory of path is treated as a device directory; plain files are skipped.
	 * Thumbnails go into its "thumbnail" subdirectory, named "w" + height + "_" + name before the
	 * first dot + ".png".
	 */
	public static void compressScreen(String path) throws Exception{
			
	        // For one shared example, a screenshot "s1.jpg" that is 200 pixels tall is written as
	        // w160_s1.png scaled to height 160. It is copied byte for byte to w240_s1.png and
	        // w320_s1.png, since it already fits within those heights.
	        File fi = new File(path);//通过url生成文件
	        File[] pngFile = fi.listFiles();//得到目录下所有文件
	        if(null==pngFile||pngFile.length==0){
	        	return ;	
	        }
	        
	        // One 1 KB buffer is reused for every byte copy in this method.
	        byte[] buffer = new byte[1024];
	        //机型开始检索
	        for(File dir:pngFile){
	        	File[] intelFile = dir.listFiles();
	        	// listFiles returns null for plain files, and that is how they are skipped.
	        	if(null==intelFile){
	        		continue;
	        	}
	        	// Stays true only when the device directory has no "thumbnail" entry; in that case
	        	// the block further down creates the directory and fills it.
	        	boolean isExist = true;
		        for(File entry:intelFile){
		        	if(entry.getName().equals("thumbnail")){
		        		//如果存在thumbnail目录，则检查目录下面的截屏是否已经压缩过
		        		isExist = false;
		        		File[] screenFile = entry.listFiles();
		        		boolean isCompress = true;
		        		for(File shot:screenFile){
		        			// Any file name in thumbnail that starts with "w" marks the folder as
		        			// processed, and its screenshots are left alone.
		        			if(shot.getName().startsWith("w")){
		        				isCompress =false;
		        				break;
		        			}
		        		}
		        		if(isCompress){
		        			for(File shot:screenFile){
		        				//检查该目录下截屏图片是否已经小于指定高度，小于则直接复制,大于压缩
		        				try {
		        					// Only the original screenshots are used as sources, never the
		        					// "w"-prefixed outputs.
		        					if(!shot.getName().startsWith("w")){
			        					int[] height = new int[]{160, 240, 320};
		            					for(int h:height){
		            						BufferedImage buff =  javax.imageio.ImageIO.read(shot);
		            				        int currHeight = buff.getHeight();
		            				        // A screenshot that already fits within h is copied
		            				        // with its original bytes, and the file still gets a
		            				        // .png name. A taller one is scaled to height h and
		            				        // written as a file through OutputStream.
		            				        if(currHeight<=h){
		            				        	FileInputStream fiCopy = new FileInputStream(shot);
		            				        	// The output name uses the part of the file name
		            				        	// before the first dot. A name with no dot makes
		            				        	// substring throw; the catch below prints the error
		            				        	// and moves on to the next screenshot.
		            				        	FileOutputStream outCopy = new FileOutputStream(new File(entry.getPath()+"/w"+h+"_"+shot.getName().substring(0, shot.getName().indexOf("."))+".png"));
		            				        	int lenCopy=-1;
		            				        	while((lenCopy = fiCopy.read(buffer)) != -1){
		            		       				outCopy.write(buffer,0,lenCopy);
		           	        				}
		           	        				outCopy.close();
		           	        				fiCopy.close();
		        						}else {
		        							OutputStream(buff, entry.getPath()+"/w"+h+"_"+shot.getName().substring(0, shot.getName().indexOf("."))+".png",h,false);
		        						}
		            					}
	        						} 
								} catch (Exception e) {
									// A failure on one screenshot is printed and does not stop the
									// others.
									e.printStackTrace();
								}
		        			}
		        		}
		        	}
		        }
		        
		        if(isExist){
		        	// intelFile was listed before this directory was created, so the loop below
		        	// never copies the new thumbnail folder into itself.
		        	File mkFile = new File(dir.getPath()+"/thumbnail");
		        	mkFile.mkdirs();
		        	
		        	for(File entry:intelFile){
		        	try (FileInputStream fiIn = new FileInputStream(entry);
	    				        FileOutputStream out = new FileOutputStream(new File(dir.getPath()+"/thumbnail/"+entry.getName()))) {
	    				        int len=-1;
	    				        while((len = fiIn.read(buffer)) != -1){
	    				        	out.write(buffer,0,len);
	    				        }
	    				        
	    				        int[] height = new int[]{160, 240, 320};
	    						for(int h:height){
	    							BufferedImage buff =  javax.imageio.ImageIO.read(entry);
	    					        int currHeight = buff.getHeight();
	    					        if(currHeight<=h){
	    					        	FileInputStream fiCopy = new FileInputStream(entry);
	    			        				FileOutputStream outCopy = new FileOutputStream(new File(dir.getPath()+"/thumbnail/w"+h+"_"+entry.getName().substring(0, entry.getName().indexOf("."))+".png"));
	    			        				int lenCopy=-1;
	    			        				while((lenCopy = fiCopy.read(buffer)) != -1){
	    			        					outCopy.write(buffer,0,lenCopy);
	    			        				}
	    			        				fiCopy.close();
	    			        				outCopy.close();
	    					        }else {
	    					        	OutputStream(buff, dir.getPath()+"/thumbnail/w"+h+"_"+entry.getName().substring(0, entry.getName().indexOf("."))+".png",h, false);
	    							}
	    					        
	                            }
	    						
		        		} catch (Exception e) {
		        			// A file that ImageIO can't decode leaves buff null. The exception
		        			// that follows, like any copy failure, is printed here and the loop
		        			// goes on.
		        			e.printStackTrace();
		        		}
						
		        	}
		        }
	        }
	        return;
		}
	
	
}
