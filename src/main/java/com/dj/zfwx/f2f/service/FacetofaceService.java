package com.dj.zfwx.f2f.service;

import com.dj.zfwx.f2f.vo.DjActivityDianke;
import com.dj.zfwx.f2f.vo.FacetofaceManage;
import com.dj.zfwx.f2f.vo.FacetofaceRecord;
import com.dj.zfwx.f2f.vo.FacetofaceSmp;
import com.dj.zfwx.f2f.vo.FacetofaceSummary;
import com.dj.zfwx.f2f.vo.FacetofaceWithBLOBs;
import com.dj.zfwx.f2f.vo.MoneyCode;
import com.dj.zfwx.f2f.vo.base.BaseJsonVo;
import com.zfwlxt.util.DjPageSmp;
import com.zfwlxt.util.Page;
import com.zfwlxt.vod.activity.model.DjActivityOrder;
import com.zfwlxt.vod.activity.model.DjActivityOrderItem;
import com.zfwlxt.vod.model.CasUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The overloads below often differ only in parameter order or in one parameter's type, so check
 * which overload a call really binds to.
 */
public interface FacetofaceService {

	//根据点赞数返回对应起点值前的数据
	public List<FacetofaceSummary> selectActivesTopN(int top,Integer status);
	
	//根据点赞数返回对应起点值前的数据
	public List<FacetofaceSummary> selectActivesTopN(Integer status,int top,Integer sqzyFlag);

	Page<FacetofaceSummary> findAllActives(int pageNo, int pageSize);

	List<FacetofaceSummary> findTopFaceInfo(int pageSize, int sqzy_Flag);

	/**
	 * 根据session中存的活动id、user_id，以及订单页面的orderNo进行支付
	 * 
	 * @param activityId
	 *            活动id
	 * @param userId
	 *            用户id
	 * @param mobile
	 *            手机号码
	 * @param orderNo
	 *            订单编号
	 * @return 支付结果
	 */
	public String pay(Integer activityId, String userId, String mobile,
			String orderNo);

	/**
	 * Same as the overload below without the type filter. Both take xh_flag and status as
	 * primitives, so neither can be passed as null.
	 */
	public Page<FacetofaceSummary> findSqzyFaceInfo(int pageNo, int pageSize,
			String city, int xh_flag,int status);
	
	public Page<FacetofaceSummary> findSqzyFaceInfo(int pageNo, int pageSize,
			String city,String type, int xh_flag,int status);

	public Page<FacetofaceSmp> findSfksFaceInfo(int pageNo, int pageSize,
			String city,String type,int sqzyFlag,int xhFlag);

	public Page<FacetofaceSummary> findAll(int pageNo, int pageSize, Long userId);

	public List<FacetofaceSummary> findFaceNameAndId(int pageSize,
			int xh_flag, String city);
	
	public List<FacetofaceSummary> findFaceNameAndId(int pageSize,int sqzyFlag,Integer status);

	public Page<FacetofaceSummary> findFaceInfo(int pageNo, int pageSize,
			String city,String type, int xh_flag,int status);
	
	/**
	 * Returns a raw Map, so callers must cast its values themselves.
	 */
	Map getAllFaceInfo(int pageNo, int pageSize, String type);

	Map getFaceInfo(int pageNo, int pageSize, String type);

	/** 检查当前用户是否已经报名了这个活动 */
	public Integer signupStatus(Integer activityId, String userId);

	/** 根据活动类型查询（活动类型） */
	public Page<FacetofaceSummary> findF2fListByType(String type, int pageNo,
			int pageSize, Long userId);

	/**
	 * the func of find the f2f by activity name
	 * 
	 * @param activityName
	 *            - 活动名称
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public Page<FacetofaceSummary> findF2fListByActivityName(
			String activityName, int pageNo, int pageSize, Long userId);

	/** 根据活动类型和所属城市查询（活动类型，城市） */
	public Page<FacetofaceSummary> findF2fListByType(String type, int pageNo,
			int pageSize, int xh_flag, Long userId);

	/** 根据id查询 */
	public FacetofaceWithBLOBs findF2fById(long id, Long userId);

	/**
	 * 报名 mobile为电话号码
	 * id,userId,name,mobile根据接口用不上 直接删除，不删除的话本是参数的一个字段
	 */
	public String signup(long id, String userId, String name, String mobile,
			String city, String mobi, String offLineOrOnLine);

	/**
	 * 报名 isdianke=1 ,报名的时候，isdianke作为属性是在service中修改，跟数据库交互的时候是在mapper中
	 * id,userId,name,mobile根据接口用不上 直接删除，不删除的话本是参数的一个字段
	 */
	public String signup(long id, String userId, String name, String mobile,
			long code, String mobi, String offLineOrOnLine, int isDianke);

	/**
	 * Differs from the String city overloads only in the type of the fifth argument. Passing a
	 * long code selects this one, and passing a String selects a city overload.
	 */
	public String signup(long id, String userId, String name, String mobile,
			long code, String mobi, String offLineOrOnLine);

	/**
	 * Unlike the other signup overloads, this returns the created DjActivityOrder rather than a
	 * String result.
	 */
	public DjActivityOrder signup_XH(long id, String userId, String name, String mobile,
			long code, String mobi, String offLineOrOnLine, String channel, int isDianke);

	/**
	 * Same shape as the signup overload taking city, plus isDianke.
	 */
	public String signup(long id, String userId, String name, String mobile,
			String city, String mobi, String offLineOrOnLine, int isDianke);

	/**
	 * 
	 * @param mobile
	 * @param f2fId
	 * @return 是否是老学员
	 */
	public boolean oldStudent(String mobile, Integer f2fId);

	/**
	 * 返回活动点赞总数
	 */
	public String like(long id, Long userId);

	/**
	 * 判断活动是否点赞
	 * */
	public boolean isLike(long id, Long userId);

	/**
	 * 根据多鸥面授活动id,获取系统赠送代金券
	 * 
	 * @param activityId
	 *            活动id
	 * @return 代金券
	 */
	public MoneyCode getSystemMoneyCode(long activityId);

	/**
	 * 验证代金券
	 * 
	 * @param activityId
	 *            活动id
	 * @param code
	 *            代金券
	 * @return 代金券
	 */
	public MoneyCode verifyMoneyCode(Integer activityId, String code);

	/**
	 * 用户获取邀请活动或站外果面授活动代金券，并验证唯一性
	 * 
	 * @param userId
	 * @param activityId
	 * @return
	 */
	public String getMoneyCode(long activityId, long userId);

	/**
	 * 查询订单项
	 * 
	 * @param orderId
	 *            订单id
	 * @param userId
	 *            用户id
	 * @return 订单项
	 */
	public DjActivityOrderItem findActivityOrderItem(String orderId,
			String userId);

	/**
	 * 根据order_item_id 查询 order 里的orderNo，在根据orderNo在order表中查询订单支付状态
	 * 
	 * @param orderId
	 * @param activityId
	 * @param userId
	 * @return
	 */
	public HashMap<String, Object> orderStatus(String orderId,
			Integer activityId, String userId);

	/**
	 * 修改 MoneyCode 对象为 true,并且用户报名成功后
	 * 
	 * @param money_code
	 * @param orderId
	 */
	public void paySignup(Integer activityId, String userId,
			MoneyCode money_code, String orderId, Float payAmount,String mobile);

	public void saveFacetoface(FacetofaceWithBLOBs f2f);

	/**
	 * 根据session中存的达客Id、user_id，以及订单页面的orderNo进行支付
	 * 
	 * @param dankeId
	 *            全民达客id
	 * @param userId
	 *            用户id
	 * @param orderNo
	 *            订单编号
	 * @return 支付结果
	 */
	public String pay(String dankeId, String userId, String orderNo);

	/**
	 * 返回浙里人
	 */
	public Page<CasUser> onlineuser(int pageNo, int pageSize);

	/**
	 * 保存全名达客id和ip 及报名时间
	 */
	public void saveDianke(DjActivityDianke dianke);

	/**
	 * The two findZdActivity overloads share a name but not their filters. This one filters by
	 * name, sign-up state, type and caseUser; the other filters by mobile and flags.
	 */
	public Page<DjPageSmp<FacetofaceSmp>> findZdActivity(String activityName, Long userId, String ifSign,
			Integer type,Integer caseUser);

	public Page<DjPageSmp<FacetofaceSmp>> findZdActivity(Long userId, String mobile, Integer sqzyFlag, Integer xhFlag);

	public Page<FacetofaceManage> findf2fManage(String activityId,String mobile,Integer pageNo,Integer pageSize);
	/**
	 * All filters are Strings, and paging is Integer here, so null paging values are possible.
	 */
	public Page<FacetofaceRecord> findf2fRecord(String userName,String mobile,String city,String payItems,String code,Integer pageNo,Integer pageSize);
	public Float getPriceByactivityId(Integer id);

	public FacetofaceWithBLOBs findF2fByActivityId(Integer activityId);

	public int updateF2fByActivityId(FacetofaceWithBLOBs f2fWithBlob);

	/**
	 * 根据西湖模式分类查询
	 * @param pageNo
	 * @param city
	 * @param xh_flag
	 * @param status
	 * @return
	 */
	Page<FacetofaceSummary> findXhFaceInfo(int pageNo, String city, int xh_flag, int status);
	

	
	/**
	 * 	得到首页多鸥面授活动列表的数据
	 * 	 @param o		查询条件
	 * 	 @param pageNo		页码
	 * 	 @param pageSize		每页条数
	 *   @return	查询结果
	 *   
	 */
	public BaseJsonVo getFacetofaces(FacetofaceWithBLOBs o, Integer pageNo,
			Integer pageSize);


}
