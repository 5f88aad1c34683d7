create table if not exists test_tbl (
	field_string1 varchar2(100),
	other_data varchar2(100),
	field_date date,
	field_int number(10)
);
