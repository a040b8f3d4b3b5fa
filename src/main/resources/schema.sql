-- Tables of the face-to-face activities service (MariaDB). Times are epoch milliseconds.
-- status stands before begin_time and end_time: the status setters read both times.
CREATE TABLE IF NOT EXISTS facetoface (
	activity_id INT AUTO_INCREMENT PRIMARY KEY,
	content_id INT,
	activity_name VARCHAR(255),
	mobile VARCHAR(32),
	type INT,
	status INT DEFAULT 0,
	person INT DEFAULT 0,
	real_person INT,
	price FLOAT,
	checkin_begin_time BIGINT,
	checkin_end_time BIGINT,
	begin_time BIGINT,
	end_time BIGINT,
	org_end_time BIGINT,
	province VARCHAR(64),
	city VARCHAR(64),
	district VARCHAR(64),
	addr VARCHAR(255),
	addr_name VARCHAR(255),
	addr_lat FLOAT,
	addr_lon FLOAT,
	note VARCHAR(1000),
	course_id BIGINT,
	creator VARCHAR(64),
	create_org_id BIGINT,
	back_dianbi FLOAT,
	create_time BIGINT,
	invite_price FLOAT,
	invite_count INT,
	domain INT,
	invite_back_price FLOAT,
	teacher_id VARCHAR(255),
	like_price FLOAT,
	old_price FLOAT,
	org_type INT,
	content TEXT,
	general_situation TEXT,
	course_info TEXT,
	signup_info TEXT,
	teacher_name VARCHAR(255),
	class_hour FLOAT,
	tj_order INT,
	activity_tag VARCHAR(255),
	publicity_img VARCHAR(255),
	activity_status INT,
	sqzy_flag INT DEFAULT 0,
	xh_flag INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS teacher (
	teacher_id BIGINT PRIMARY KEY,
	teacher_name VARCHAR(64),
	teacher_photo VARCHAR(255),
	teacher_title VARCHAR(255),
	teacher_summary TEXT
);

CREATE TABLE IF NOT EXISTS f2f_like (
	activity_id INT NOT NULL,
	user_id BIGINT NOT NULL,
	PRIMARY KEY (activity_id, user_id)
);

CREATE TABLE IF NOT EXISTS dj_activity_order (
	id INT AUTO_INCREMENT PRIMARY KEY,
	order_no VARCHAR(64) NOT NULL UNIQUE,
	activity_id INT,
	user_id VARCHAR(64),
	amount FLOAT,
	status INT DEFAULT 0,
	channel VARCHAR(64),
	dianke_id VARCHAR(64),
	create_time BIGINT,
	pay_time BIGINT
);

CREATE TABLE IF NOT EXISTS dj_activity_order_item (
	id INT AUTO_INCREMENT PRIMARY KEY,
	order_no VARCHAR(64),
	activity_id INT,
	user_id VARCHAR(64),
	name VARCHAR(64),
	mobile VARCHAR(32),
	city VARCHAR(64),
	code BIGINT,
	mobi VARCHAR(64),
	off_line_or_on_line VARCHAR(16),
	is_dianke INT DEFAULT 0,
	price FLOAT,
	pay_amount FLOAT,
	money_code VARCHAR(32),
	status INT DEFAULT 0,
	create_time BIGINT
);

CREATE TABLE IF NOT EXISTS money_code (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(32) NOT NULL UNIQUE,
	activity_id INT,
	user_id BIGINT,
	price FLOAT,
	is_system INT DEFAULT 0,
	is_use INT DEFAULT 0
);

CREATE TABLE IF NOT EXISTS dj_activity_dianke (
	id INT AUTO_INCREMENT PRIMARY KEY,
	dianke_id VARCHAR(64),
	ip VARCHAR(64),
	signup_time BIGINT
);

CREATE TABLE IF NOT EXISTS cas_user (
	id BIGINT PRIMARY KEY,
	username VARCHAR(64),
	mobile VARCHAR(32),
	online INT DEFAULT 0
);
