package com.cytetra.memorize;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The Class DBAdapter.
 */
class DBAdapter {
	
	/** The Constant KEY_ROWID. */
	public static final String KEY_ROWID = "_id";
	
	/** The Constant KEY_MY_LNG. */
	public static final String KEY_MY_LNG = "mylng";
	
	/** The Constant KEY_LRN_LNG. */
	public static final String KEY_LRN_LNG = "lrnlng";
	
	/** The Constant KEY_NAME. */
	public static final String KEY_NAME = "name";
	
	/** The Constant KEY_EMAIL. */
	public static final String KEY_EMAIL = "email";
	
	/** The Constant KEY_ID. */
	public static final String KEY_ID = "id";

	/** The Constant TAG. */
	private static final String TAG = "DBAdapter";

	/** The Constant DATABASE_NAME. */
	private static final String DATABASE_NAME = "MyDB";
	
	/** The Constant DATABASE_TABLE. */
	private static final String DATABASE_TABLE = "contacts";
	
	/** The Constant DATABASE_TABLE_WORDS. */
	private static final String DATABASE_TABLE_WORDS = "words";
	
	/** The Constant DATABASE_VERSION. */
	private static final int DATABASE_VERSION = 2;

	/** The Constant DATABASE_TABLE_LNG. */
	private static final String DATABASE_TABLE_LNG = "lngs";

	/** The Constant DATABASE_CREATE_LNG. */
	private static final String DATABASE_CREATE_LNG =
	        "CREATE TABLE lngs (_id INTEGER PRIMARY KEY AUTOINCREMENT,  "
	        		+ "mylng CHAR(30), lrnlng CHAR(30));";
	
	/** The Constant DATABASE_CREATE_WORDS. */
	private static final String DATABASE_CREATE_WORDS =
	        "CREATE TABLE words (id INTEGER PRIMARY KEY AUTOINCREMENT, "
	        + "word TEXT not null, trans TEXT not null, word_lng CHAR(50), "
	        + "trans_lng CHAR(50), word_feedback int, trans_feedback int, "
	        + "word_date_test datetime , trans_date_test datetime , "
	        + "last_date_test datetime , sum_feedback int, "
	        + "dictation_feed int , dictation_date datetime , "
	        + "date_added datetime DEFAULT CURRENT_TIMESTAMP);";

	/** The Constant DATABASE_CREATE_NBRS. */
	private static final String DATABASE_CREATE_NBRS =
	        "CREATE TABLE nbrs (id INTEGER PRIMARY KEY AUTOINCREMENT, "
	        + " nbr_memory int, nbr_dictation int);";

	/** The Constant DATABASE_CREATE_INFO. */
	private static final String DATABASE_CREATE_INFO =
	        "CREATE TABLE info (id INTEGER PRIMARY KEY AUTOINCREMENT, "
	        + " app_install datetime  DEFAULT CURRENT_TIMESTAMP, rev int, "
	        + "date_rev datetime  DEFAULT CURRENT_TIMESTAMP);";

	/** The context. */
	private final Context context;
	
	/** The DB helper. */
	private DatabaseHelper DBHelper;
	
	/** The db. */
	private SQLiteDatabase db;

	/**
	 * Instantiates a new DB adapter.
	 *
	 * @param ctx the ctx
	 */
	public DBAdapter(Context ctx)
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
	
	/**
	 *  This Class helps open, create, and upgrade the database file.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		/**
		 * Instantiates a new database helper.
		 *
		 * @param context the context
		 */
		DatabaseHelper(Context context){
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				db.execSQL(DATABASE_CREATE_LNG);
                db.execSQL(DATABASE_CREATE_WORDS);
                db.execSQL(DATABASE_CREATE_NBRS);
                db.execSQL(DATABASE_CREATE_INFO);
				db.execSQL("insert into nbrs (nbr_memory,nbr_dictation)values(20,10);");
				db.execSQL("insert into info (rev)values(0);");
			} catch (SQLException e) {
				e.printStackTrace();
			}	
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			Log.w(TAG, oldVersion + " to "+ newVersion + ", which will destroy all old data");
		    db.execSQL("DROP TABLE IF EXISTS words");
		    db.execSQL("DROP TABLE IF EXISTS lngs");
		    db.execSQL("DROP TABLE IF EXISTS nbrs");
		    db.execSQL("DROP TABLE IF EXISTS info");
		  onCreate(db);
		}
	}    
    
   /**
    * Open.
    *
    * @return the DB adapter
    * @throws SQLException the SQL exception
    */
   //---opens the database---
    public DBAdapter open() throws SQLException 
    {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    /**
     * Close.
     */
    //---closes the database---    
    public void close() 
    {
        DBHelper.close();
    }
    
    /**
     * Insert lngs.
     *
     * @param mylng the mylng
     * @param lrnlng the lrnlng
     * @return the long
     */
    //---insert les 2 langue---
    public long insertLngs(String mylng, String lrnlng) {
    	ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_MY_LNG, mylng);
        initialValues.put(KEY_LRN_LNG, lrnlng);
        return db.insert(DATABASE_TABLE_LNG, null, initialValues);
    }
      
    /**
     * Insert word.
     *
     * @param word the word
     * @param trans the trans
     * @param word_lng the word_lng
     * @param trans_lng the trans_lng
     * @return the long
     */
    //---insert les mots---
    public long insertWord(String word, String trans, String word_lng, String trans_lng)
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put("word", word); initialValues.put("trans", trans);
        initialValues.put("word_lng", word_lng); initialValues.put("trans_lng", trans_lng);
        initialValues.put("word_feedback", 3); 
        initialValues.put("trans_feedback", 3);
        initialValues.put("sum_feedback", 6);
        initialValues.put("dictation_feed", 3);
        return db.insert(DATABASE_TABLE_WORDS, null, initialValues);
    }
    
    /**
     * Gets the all lngs.
     *
     * @return the all lngs
     */
    //---retrieves les 2 language---
    public Cursor getAllLngs() 
    {
        return db.query(DATABASE_TABLE_LNG, new String[] {
        		KEY_ROWID,
        		KEY_MY_LNG,
        		KEY_LRN_LNG}, 
                null, 
                null, 
                null, 
                null, 
                null);
    }
    
    /**
     * Gets the nbrs.
     *
     * @return the nbrs
     */
    //---retrieves nombre de qts par quiz---
    public Cursor getNbrs() 
    {
        return db.query("nbrs", new String[] {
        		"id", "nbr_memory", "nbr_dictation"}, 
                null, null, null, null, null);
    }
    
    /**
     * Gets the info.
     *
     * @return the info
     */
    //---retrieves the install and revision info---
    public Cursor getInfo() 
    {
        return db.query("info", new String[] {
        		"app_install", "rev", "date_rev"}, 
                null,  null, null, null, null);
    }
    
    /**
     * Gets the last date memory.
     *
     * @return the last date memory
     */
    
    public Cursor getLastDateMemory() 
    {
        return db.query("words", new String[] {
        		"last_date_test"}, 
                null,  null, null, null, "last_date_test desc");
    }
    
    /**
     * Gets the last date dictation.
     *
     * @return the last date dictation
     */
    
    public Cursor getLastDateDictation() 
    {
        return db.query("words", new String[] {
        		"dictation_date"}, 
                null,  null, null, null, "dictation_date desc");
        
    }
    
    /**
     * Gets the all words.
     *
     * @return the all words
     */
    //---retrieves all the words---
    public Cursor getAllWords() 
    {
        return db.query(DATABASE_TABLE_WORDS, new String[] {
        		"id", "word","trans", "word_lng",
        		"trans_lng", "word_feedback", "trans_feedback"}, 
                null, 
                null, 
                null, 
                null, 
                null);
    }
    
    /**
     * Get all words pour la liste word activity.
     *
     * @param difficultyFilter the difficulty filter
     * @param orderby the orderby
     * @return the all words list
     */
    //---retrieves all the words, filtered and ordered---
    public Cursor getAllWordsList(String difficultyFilter, String orderby ) 
    {
    	String orderby_where = "";
    	if (orderby.equals("az")) {
    		orderby_where = " order by word asc";
    	}
    	else if (orderby.equals("nb")){
    		orderby_where = " order by id asc";
    	}
    	else if (orderby.equals("date")) {
    		orderby_where = " order by date_added desc";
    	}
    	String difficulty_where = "";
    	
    	if (difficultyFilter.equals("dif")) {
    		difficulty_where = " and word_feedback = 3 or trans_feedback = 3";
    	}
    	else if (difficultyFilter.equals("moy")){
    		difficulty_where = " and word_feedback = 2 or trans_feedback = 2";
    	}
    	
    	else if (difficultyFilter.equals("per")) {
    		difficulty_where = " and word_feedback = 1 or trans_feedback = 1";
    	}
    	
        return db.rawQuery("select id, word,trans, word_feedback, trans_feedback from words where 1=1 " +
				difficulty_where + orderby_where, null);
    }
    
    /**
     * Gets the nbr de mots maitrisé.
     *
     * @return the nbr de mots maitrisé
     */
    public Cursor get_count_perfect() 
    {
        return db.query("words", new String[] {
        		"id", "word", "trans", "word_lng", "trans_lng", "word_feedback", "trans_feedback"}, 
        				"sum_feedback=2",  
                null, null, null, null, null);
    }
    
    /**
     * Gets the nbrd de qts en dificulté et moyen.
     *
     * @return the nbrd de qts en dificulté et moyen
     */
    public Cursor get_count_dm() 
    {
        return db.query("words", new String[] {
        		"id", "word", "trans", "word_lng", "trans_lng", "word_feedback", "trans_feedback"}, 
        				"sum_feedback <> 2", 
                null, null, null, null, null);
    }
    
    /**
     * Gets the nbrd de mots maitrisé pour la dictée.
     *
     * @return the nbrd de mots maitrisé pour la dictée
     */
    public Cursor get_count_perfect_w() 
    {
        return db.query("words", new String[] {
        		"id", "word", "trans", "word_lng", "trans_lng", "word_feedback", "trans_feedback"}, 
        				"dictation_feed=1", 
                null, null, null, null, null);
    }
    
    /**
     * Gets the nbrd de qts en difficilté et moyen pour la dictée.
     *
     * @return the nbrd de qts en difficilté et moyen pour la dictée
     */
    public Cursor get_count_dm_w() 
    {
        return db.query("words", new String[] {
        		"id", "word", "trans", "word_lng", "trans_lng", "word_feedback", "trans_feedback"}, 
        				"dictation_feed <> 1", 
                null, null, null, null, null);
    }
    
    
    
    /**
     * Gets the all words2 pour les test.
     *
     * @return the all words2
     */
    //---retrieves all the words to make test---
    public Cursor getAllWords2() 
    {
        return db.query(DATABASE_TABLE_WORDS, new String[] {
        		"id",
        		"word",
        		"trans",
        		"word_lng",
        		"trans_lng",
        		"word_feedback",
        		"trans_feedback",
        		"word_date_test",
        		"trans_date_test",
        		"last_date_test",
        		"sum_feedback",
        		"date_added",
        		"dictation_date",
        		"dictation_feed"}, 
                null, 
                null, 
                null, 
                null, 
                "date_added desc");
    }
    
    /**
     * Test qts dif pour memeoire.
     *
     * @param nbr the nbr
     * @return the cursor
     */
    public Cursor test_qts_dif(String nbr) {
    	return db.rawQuery("SELECT * FROM words where word_feedback=3 or trans_feedback=3 order by last_date_test desc limit " + nbr, null);  
    }
    
    /**
     * Test qts moy pour memoire.
     *
     * @param nbr the nbr
     * @param ids_dif_str the ids_dif_str
     * @return the cursor
     */
    public Cursor test_qts_moy(String nbr, String ids_dif_str) {
       	
    	String ids_dif_where = "";
    	
    	if (! ids_dif_str.equals("")) {
    		ids_dif_where = " and id not in(" + ids_dif_str.substring(0, ids_dif_str.length() -1) +") "; 
    	}
    	
        return db.rawQuery("SELECT * FROM words where (word_feedback=2 or trans_feedback=2) " + ids_dif_where +
    			" order by last_date_test desc limit " + nbr, null);
    }
    
    /**
     * Test qts per pour memoire.
     *
     * @param nbr the nbr
     * @param ids_dif_str the ids_dif_str
     * @param ids_moy_str the ids_moy_str
     * @return the cursor
     */
    public Cursor test_qts_per(String nbr, String ids_dif_str, String ids_moy_str) {
    	
    	String ids_dif_where = "";
    	String ids_moy_where = "";
    	
    	if (! ids_dif_str.equals("")) {
    		ids_dif_where = " and id not in(" + ids_dif_str.substring(0, ids_dif_str.length() -1) +") "; 
    	}
    	if (! ids_moy_str.equals("")) {
    		ids_moy_where = " and id not in(" + ids_moy_str.substring(0, ids_moy_str.length() -1) +") "; 
    	}
    	
    	
    	return db.rawQuery("SELECT * FROM words where (word_feedback=1 or trans_feedback=1)" 
    	+ ids_dif_where + ids_moy_where +"order by last_date_test asc limit " + nbr, null);  
    }
    
    /**
     * Gets the words for the test, excluding the given ids.
     *
     * @param nbr the nbr
     * @param ids_dif_str the ids_dif_str
     * @param ids_moy_str the ids_moy_str
     * @param ids_per_str the ids_per_str
     * @return the cursor
     */
    public Cursor getWordsTest(String nbr, String ids_dif_str, String ids_moy_str, String ids_per_str) {
    String ids_dif_where = "";
	String ids_moy_where = "";
	String ids_per_where = "";
	
	if (! ids_dif_str.equals("")) {
		ids_dif_where = " and id not in(" + ids_dif_str.substring(0, ids_dif_str.length() -1) +") "; 
	}
	if (! ids_moy_str.equals("")) {
		ids_moy_where = " and id not in(" + ids_moy_str.substring(0, ids_moy_str.length() -1) +") "; 
	}
	if (! ids_per_str.equals("")) {
		ids_per_where = " and id not in(" + ids_per_str.substring(0, ids_per_str.length() -1) +") "; 
	}

	return db.rawQuery("SELECT * FROM words where 1=1 " 
	+ ids_dif_where + ids_moy_where + ids_per_where +"order by last_date_test asc limit " + nbr, null);  
    }
    
    /**
     * Gets the words test dictation.
     *
     * @param nbr the nbr
     * @return the words test dictation
     */
    public Cursor getWordsTestDictation(String nbr) 
    {
        return db.query(DATABASE_TABLE_WORDS, new String[] {
        		"id",
        		"word",
        		"trans",
        		"word_lng",
        		"trans_lng",
        		"word_feedback",
        		"trans_feedback",
        		"word_date_test",
        		"trans_date_test",
        		"last_date_test",
        		"sum_feedback",
        		"date_added"}, 
                null, 
                null, 
                null, 
                null, 
                "dictation_feed desc, dictation_date desc", nbr);
    }
    
    /**
     * Gets the one word.
     *
     * @param id the id
     * @return the one word
     */
    //---retrieves one word to edit---
    public Cursor get_one_word(String id) 
    {
        return db.query(DATABASE_TABLE_WORDS, new String[] {
        		"id", "word", "trans", "word_lng", "trans_lng", "word_feedback", 
        		"trans_feedback", "word_date_test", "trans_date_test", "last_date_test", 
        		"sum_feedback", "date_added"}, 
        		"id="+id, null, null, null, null, null);
    }

    /**
     * Updatefeed.
     *
     * @param rowId the row id
     * @param word_feed the word_feed
     * @param trans_feed the trans_feed
     * @param sum_feed the sum_feed
     * @param date_test1 the date_test1
     * @param date_test2 the date_test2
     * @param date_last_test the date_last_test
     * @return true, if successful
     */
    //---update l'evolution (feedback du mot)
    public boolean updatefeed(long rowId, String word_feed, String trans_feed, 
    		String sum_feed, String date_test1 , String date_test2 , String date_last_test) {
        ContentValues args = new ContentValues();
        args.put("word_feedback", word_feed);
        args.put("trans_feedback", trans_feed);
        args.put("sum_feedback", sum_feed);
        args.put("word_date_test", date_test1);
        args.put("trans_date_test", date_test2);
        args.put("last_date_test", date_last_test);
        return db.update("words", args, "id=" + rowId, null) > 0;
    }
    
    /**
     * Updates the number of questions per quiz.
     *
     * @param nbr_memory the nbr_memory
     * @param nbr_dictation the nbr_dictation
     * @return true, if successful
     */
    //---update nombre de de qts par quiz---
    public boolean updateNbrs(int nbr_memory, int nbr_dictation) {
        ContentValues args = new ContentValues();
        args.put("nbr_memory", nbr_memory);
        args.put("nbr_dictation", nbr_dictation);
        return db.update("nbrs", args, null , null) > 0;
    }
    
    
    /**
     * upadate le feed back de la dictée.
     *
     * @param rowId the row id
     * @param feed the feed
     * @param date_last_test the date_last_test
     * @return true, if successful
     */
    public boolean update_dictation_feed(long rowId, String feed, String date_last_test) {
        ContentValues args = new ContentValues();
        args.put("dictation_feed", feed);
        args.put("dictation_date", date_last_test);
        return db.update("words", args, "id=" + rowId, null) > 0;
    }
    
    /**
     * Update word.
     *
     * @param rowId the row id
     * @param word the word
     * @param trans the trans
     * @return true, if successful
     */
    //---update un mot---
    public boolean updateWord(int rowId, String word, String trans) {
        ContentValues args = new ContentValues();
        args.put("word", word);
        args.put("trans", trans);
        args.put("word_feedback", 3);
        args.put("trans_feedback", 3);
        args.put("sum_feedback", 6);
        args.put("dictation_feed", 3);
        args.put("word_date_test", "");
        args.put("trans_date_test", "");
        args.put("last_date_test", "");
        args.put("dictation_date", "");
        return db.update("words", args, "id=" + rowId, null) > 0;
    }
    
    /**
     * Delete word.
     *
     * @param rowId the row id
     * @return true, if successful
     */
    //---delete a particular word---
    public boolean delete_word(long rowId) {
        return db.delete("words", "id=" + rowId, null) > 0;
    }
    
    /**
     * Delete lngs.
     *
     * @return true, if successful
     */
    //---delete all lngs---
    public boolean delete_lngs() {
        return db.delete("lngs", null, null) > 0;
    }
}
