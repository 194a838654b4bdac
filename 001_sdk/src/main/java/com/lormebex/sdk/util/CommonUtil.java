/*
 * Loads seven ranked lists of strings from classpath text files when the class is first used, and
 * offers two list helpers. The static block must fill topTypeMap before the reads, because
 * readFileToList turns a type key into a resource path through that map. Each list is then also
 * registered in topTypeListMap under the same key, so both fields reach the same list objects.
 * subList returns a clipped view of a list, and searchArray finds which interval of an ascending
 * list of bounds holds a number.
 */
package com.lormebex.sdk.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.ResourceUtils;

public class CommonUtil {
	
	public static final Log log = LogFactory.getLog(CommonUtil.class);
	
	public static Map<String, String> topTypeMap=new HashMap<String, String>();
	public static Map<String, List<String>> topTypeListMap=new HashMap<String, List<String>>();
	
	public static List<String> downloadList= new ArrayList<String>();
	public static List<String> ratedList= new ArrayList<String>();
	public static List<String> kakaoList= new ArrayList<String>();
	public static List<String> ladylikeList= new ArrayList<String>();
	public static List<String> heartList= new ArrayList<String>();
	public static List<String> lowPhoneList= new ArrayList<String>();
	public static List<String> lowPhoneGameList= new ArrayList<String>();
	static{
		// Keys are the type names passed to readFileToList; values are resource paths below the
		// classpath root.
		topTypeMap.put("download", "top/topdownload.txt");
		topTypeMap.put("rated", "top/toprated.txt");
		topTypeMap.put("kakao", "top/topkakao.txt");
		topTypeMap.put("ladylike", "top/ladylike.txt");
		topTypeMap.put("heart", "top/heartbreaker.txt");
		topTypeMap.put("lowPhone", "top/lowphone.txt");
		topTypeMap.put("lowPhoneGame", "top/lowphonegames.txt");
		downloadList.addAll(readFileToList("download"));
		ratedList.addAll(readFileToList("rated"));
		kakaoList.addAll(readFileToList("kakao"));
		ladylikeList.addAll(readFileToList("ladylike"));
		heartList.addAll(readFileToList("heart"));
		lowPhoneList.addAll(readFileToList("lowPhone"));
		lowPhoneGameList.addAll(readFileToList("lowPhoneGame"));
		
		topTypeListMap.put("download", downloadList);
		topTypeListMap.put("rated", ratedList);
		topTypeListMap.put("kakao", kakaoList);
		topTypeListMap.put("ladylike", ladylikeList);
		topTypeListMap.put("heart", heartList);
		topTypeListMap.put("lowPhone", lowPhoneList);
		topTypeListMap.put("lowPhoneGame", lowPhoneGameList);
		
	}
	

	/**
	 * Returns a view backed by the given list, not a copy. A null or empty list, a count of 0, or
	 * a start outside 0..size-1 gives null. For a five-element list, start 3 with count 10 is
	 * clipped to the elements at 3 and 4, and start 5, as in main, gives null.
	 */
	public static<T> List<T> subList(List<T> list, Integer start, Integer count){
		if(null==list || list.size()==0){
			return null;
		}
		int total = list.size();
		if(count == 0 || start < 0 || start >= total){
			return null;
		}else if(start+count > total && start < total){
			return list.subList(start, total);
		}
		return list.subList(start, start + count);
	}
	
	/**
	 * For an ascending list of bounds, returns i with list[i] ≤ number < list[i+1]; a number below
	 * the first bound gives 0, and one at or above the last bound gives the last index. Trace with
	 * [10, 20, 30]: 25 matches at i = 1; 5 hits the first-bound test at i = 0 and gives 0; 35
	 * reaches i = 1 = size − 2 and gives 2. A list with fewer than two entries skips the loop and
	 * gives 0.
	 */
	public static Integer searchArray(List<Integer> list,Integer number){
		int index=0;
		for(int i=0;i<list.size()-1;i++){
			int record=list.get(i);
			int recordNext=list.get(i+1);
			if(number>=record && number<recordNext){
				index=i;
				break;
			}
			if(i==0 && number<record){
				index=0;
				break;
			}
			if(i==list.size()-2){
				index=list.size()-1;
				break;
			}
		}
		return index;
	}
	
	private static List<String> readFileToList(String type){
		// Read through the resource's URL, so a list inside a jar is read too. Lines are trimmed;
		// blank lines stay as "".
		try (BufferedReader br=new BufferedReader(new InputStreamReader(
				ResourceUtils.getURL("classpath:"+topTypeMap.get(type)).openStream()))) {
			String line=null;
			List<String> list=new ArrayList<String>();
			while((line=br.readLine())!=null){
				list.add(line.trim());
			}
			return list;
		} catch (Exception e) {
			// A missing list is printed and read as empty, so the class still loads.
			e.printStackTrace();
			return new ArrayList<String>();
		}
	}
	
	/**
	 * Runs subList with start 5 on a five-element list, which prints null.
	 */
	public static void main(String[] args) {
		List<Integer> list = new ArrayList<Integer>();
		list.add(1);
		list.add(2);
		list.add(3);
		list.add(4);
		list.add(5);
		List<Integer> sub = CommonUtil.subList(list, 5, 2);
		if(null == sub ){
			System.out.println(sub);
			return;
		}
		for (Integer integer : sub) {
			System.out.println(integer);
		}
	}

}
