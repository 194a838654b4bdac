/*
 * Gives access to Amazon S3 through the jets3t library. getS3Service builds a REST client from the
 * two key constants, and getS3Bucket builds a fresh client on each call to find a bucket by name.
 */
package com.lormebex.sdk.util;

import org.jets3t.service.S3Service;
import org.jets3t.service.impl.rest.httpclient.RestS3Service;
import org.jets3t.service.model.S3Bucket;
import org.jets3t.service.security.AWSCredentials;

public class AmazonS3Util {

	public static final  String awsAccessKey = "YOUR_AWS_ACCESS_KEY";
	public final static String awsSecretAccessKey = "YOUR_AWS_SECRET_ACCESS_KEY";

	public static S3Service getS3Service() throws Exception{
	    AWSCredentials aws = new AWSCredentials(awsAccessKey, awsSecretAccessKey);
	    return new RestS3Service(aws);
	}

	public  static S3Bucket getS3Bucket(String bucketName) throws Exception {
		S3Service s3 =  getS3Service();
		// Lists every bucket of the account and returns the first whose name matches exactly, case
		// included; no match returns null.
		S3Bucket[] s3s = s3.listAllBuckets();
		for (S3Bucket sb : s3s) {
			if(sb.getName().equals(bucketName)){
				return sb;
			}
		}
		return null;
	}
}
