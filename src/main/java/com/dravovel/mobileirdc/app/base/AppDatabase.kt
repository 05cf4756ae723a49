/*
 * Keeps one Room database for the whole process and hands callers its DAOs. The first getInstance
 * call builds it from the application context that Utils supplies, and every later call returns
 * that same object. userDao, connectConfigDao and getCurrentConnectConfigDao only forward to the
 * abstract getter they wrap, so either name gives the same DAO.
 */
package com.dravovel.mobileirdc.app.base

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.dao.AdvertPictureDao
import com.dravovel.mobileirdc.dao.AssistantAccountDao
import com.dravovel.mobileirdc.dao.BeginnerGuideGameDao
import com.dravovel.mobileirdc.dao.CurrentConnectConfigDao
import com.dravovel.mobileirdc.dao.GameBookingStatusDao
import com.dravovel.mobileirdc.dao.GameFileUpdateDao
import com.dravovel.mobileirdc.dao.GameLoginModeDao
import com.dravovel.mobileirdc.dao.MobileGameSpeedDao
import com.dravovel.mobileirdc.dao.UserInfoDao
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean
import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.db.GameFileUpdateData
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData
import com.dravovel.mobileirdc.data.model.bean.db.MobileGameSpeedData

/**
 * The app's local database. Room builds the [AppDatabase_Impl] beside this class, which creates
 * the tables and hands out the DAOs.
 */
@Database(
    entities = [UserInfoData::class, CurrentConnectConfig::class, GameLoginModeData::class,
        GameBookingStatusBean::class, AssistantAccountData::class, BeginnerGuideGameData::class,
        AdvertPictureBean::class, MobileGameSpeedData::class, GameFileUpdateData::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Backs the user_info table, whose stored user App.isFirstCharged reads for firstPayTime.
     */
    abstract fun userInfoDao(): UserInfoDao

    fun userDao(): UserInfoDao = userInfoDao()

    /**
     * Backs current_connect_config, which the dispatch socket code writes before it connects and
     * reads when it asks to start.
     */
    abstract fun currentConnectConfigDao(): CurrentConnectConfigDao

    fun connectConfigDao(): CurrentConnectConfigDao = currentConnectConfigDao()

    fun getCurrentConnectConfigDao(): CurrentConnectConfigDao = currentConnectConfigDao()

    abstract fun gameLoginModeDao(): GameLoginModeDao

    abstract fun bookingDao(): GameBookingStatusDao

    abstract fun assistantAccountDao(): AssistantAccountDao

    abstract fun beginnerGuideGameDao(): BeginnerGuideGameDao

    abstract fun advertDao(): AdvertPictureDao

    abstract fun mobileGameSpeedDao(): MobileGameSpeedDao

    abstract fun gameFileUpdateDao(): GameFileUpdateDao

    companion object {
        /**
         * The file name Room gives the database in the app's private databases directory.
         */
        private const val DATABASE_NAME = "mobileirdc.db"

        /**
         * Volatile, so a thread that reads the field outside the lock sees an instance another
         * thread has fully stored.
         */
        @Volatile
        private var sInstance: AppDatabase? = null

        /**
         * Opened on first use with the app's context. Main-thread queries are allowed, because
         * list items and fragments read the user and the booking records while they bind.
         */
        @JvmStatic
        fun getInstance(): AppDatabase = sInstance ?: synchronized(this) {
            // Checked again under the lock. If two threads both found null, the first to enter
            // builds and stores the database. The second then finds it set here and returns it,
            // instead of opening a second database.
            sInstance ?: Room.databaseBuilder(Utils.getApp(), AppDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .build()
                .also { sInstance = it }
        }

        /**
         * Another name for getInstance.
         */
        @JvmStatic
        fun getDatabase(): AppDatabase = getInstance()
    }
}
